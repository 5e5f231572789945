/*
 * Holds a repeat schedule that runs daily at a time, weekly on a weekday at a time, or not at all.
 * The type field alone decides which of the other fields count. Switching type keeps the stored
 * times and weekday, so switching back restores them. The one-line text is built from the type and
 * the fields it selects.
 */
package de.lormetia.swing.data;

import de.lormetia.basics.datetime.date.Weekday;

public class DailyWeeklyNot {
	/**
	 * The defaults give a daily schedule at 05:00. The weekly defaults stay stored but unused
	 * until the type changes.
	 */
	private DailyWeeklyNotType type = DailyWeeklyNotType.DAILY;

	private MinuteHour dailyTime = new MinuteHour("05:00");
	private Weekday weeklyWeekday = Weekday.SUNDAY;
	private MinuteHour weeklyTime = new MinuteHour("19:00");

	public boolean isDaily() {
		if (type == DailyWeeklyNotType.DAILY) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isWeekly() {
		if (type == DailyWeeklyNotType.WEEKLY) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isNot() {
		if (type == DailyWeeklyNotType.NOT) {
			return true;
		} else {
			return false;
		}
	}

	public DailyWeeklyNotType getType() {
		return type;
	}

	public MinuteHour getDailyTime() {
		return dailyTime;
	}

	public Weekday getWeeklyWeekday() {
		return weeklyWeekday;
	}

	public String getWeeklyWeekdayAsGermanName() {
		return getWeeklyWeekday().getGermanName();
	}

	public MinuteHour getWeeklyTime() {
		return weeklyTime;
	}

	public void setDaily() {
		this.type = DailyWeeklyNotType.DAILY;
	}

	public void setWeekly() {
		this.type = DailyWeeklyNotType.WEEKLY;
	}

	public void setNot() {
		this.type = DailyWeeklyNotType.NOT;
	}

	public void setType(DailyWeeklyNotType type) {
		this.type = type;
	}

	public void setDailyTime(MinuteHour dailyTime) {
		this.dailyTime = dailyTime;
	}

	public void setWeeklyWeekday(Weekday weeklyWeekday) {
		this.weeklyWeekday = weeklyWeekday;
	}

	public void setWeeklyWeekdayAsGermanName(String germanName) {
		this.weeklyWeekday = Weekday.determineByGermanName(germanName);
	}

	public void setWeeklyTime(MinuteHour weeklyTime) {
		this.weeklyTime = weeklyTime;
	}

	/**
	 * With the defaults this returns "täglich um 05:00 Uhr", since MinuteHour prints as HH:MM. A
	 * null type set through setType makes the switch throw NullPointerException before any case is
	 * reached.
	 */
	public String getOneLineDescription() {
		switch (type) {
		case DAILY:
			return "täglich um " + dailyTime + " Uhr";
		case WEEKLY:
			return "wöchentlich am " + weeklyWeekday.getGermanName() + " um "
				+ weeklyTime + " Uhr";
		case NOT:
			return "keine";
		default:
			throw new RuntimeException("unbekannter Typ " + type);
		}
	}

	@Override
	public String toString() {
		return "DailyWeeklyNot [type=" + type + ", dailyTime=" + dailyTime
			+ ", weeklyWeekday=" + weeklyWeekday + ", weeklyTime=" + weeklyTime + "]";
	}
}
