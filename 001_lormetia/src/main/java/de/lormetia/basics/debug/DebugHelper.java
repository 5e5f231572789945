/*
 * Console debugging helpers that write to System.out: full or shortened stack traces of the
 * current thread, messages prefixed with the calling class, method and line (optionally with a
 * timestamp and milliseconds), and dash rulers with optional centered text. The stack-trace and
 * caller methods read Thread.currentThread().getStackTrace(), so their output depends on how deep
 * inside this class the call happens.
 */
package de.lormetia.basics.debug;

import de.lormetia.basics.datetime.Timestamp;
import de.lormetia.basics.text.Text;

import java.util.List;

public class DebugHelper {
	
	public static void printStackTrace() {
		say(stackTraceToString());
	}
	
	/**
	 * Prints every frame unfiltered, including the Thread and DebugHelper frames at the top.
	 */
	public static String stackTraceToString() {
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		StringBuilder strBui = new StringBuilder();
		for (StackTraceElement s : stack) {
			strBui.append(s.toString());
			strBui.append("\n");
		}
		return strBui.toString();
	}
	
	public static void printStackTraceSmall() {
		System.out.print(stackTraceToStringSmall());
	}
	
	
	public static String stackTraceToStringSmall() {
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		StringBuilder strBui = new StringBuilder();
		// Stays true while the leading frames belong to Thread or DebugHelper; the first frame
		// from any other class clears it for good, so DebugHelper frames deeper in the stack are
		// kept.
		boolean ignore = true;
		for (StackTraceElement element : stack) {
			String fullClassName = element.getClassName();
			// java.awt and java.security frames are dropped anywhere in the stack, before the
			// leading-frame test, so they are neither printed nor able to end the skipping.
			if (fullClassName.startsWith("java.awt")
			 || fullClassName.startsWith("java.security"))
			{
				continue;
			}
			
			String className = Text.getLastPartAfterDivider(fullClassName, ".");
			if (ignore) {
				ignore = false;
				if (   className.equals("DebugHelper")
					|| className.equals("Thread"))
				{
					ignore = true;
				}
			}
			if (ignore) {
				continue;
			}
			
			String methodName  = element.getMethodName();
			int lineNumber = element.getLineNumber();
			
			strBui.append(className);
			strBui.append(" ");
			strBui.append(methodName);
			strBui.append("()");
			// A negative line number is omitted, giving for example "Foo run() 12 - (Foo.java:12)"
			// or "Foo run() - (Foo.java)".
			if (lineNumber >= 0) {
				strBui.append(" ");
				strBui.append(lineNumber);
			}
			strBui.append(" - ");
			
			String fileName = element.getFileName();
			if (fileName == null) {
				strBui.append("unknown source");
			} else if (lineNumber >= 0) {
				strBui.append("(" + fileName + ":" + lineNumber + ")" );
			} else {
				strBui.append("(" + fileName + ")" );
			}
			strBui.append("\n");
		}
		return strBui.toString();
	}

	public static void say() {
		say("");
	}
	
	public static void say(String zuDebuggen) {
		System.out.println(zuDebuggen);
	}
	
	public static void sayWithoutLineBreak(String zuDebuggen) {
		System.out.print(zuDebuggen);
	}

	public static void sayWithClassAndMethod(String zuDebuggen) {
		String messageWithClassAndMethod = buildClassAndMethodMessage(zuDebuggen);
		say(messageWithClassAndMethod);
	}
	
	private static String buildClassAndMethodMessage(String zuDebuggen) {
		// Takes the fifth entry from the top of the stack, so which method is named depends on the
		// exact call depth; adding or removing a wrapper method shifts the result.
		StackTraceElement element = Thread.currentThread().getStackTrace()[4];
		List<String> classParts = Text.splitByDot(element.getClassName());
		String classname = classParts.get(classParts.size() - 1);
		String methodname = element.getMethodName();
		String linenumber = "[Zeile " + element.getLineNumber() + "]";
		return classname + "#" + methodname + "() " + linenumber + ": " + zuDebuggen;
	}
	
	public static void sayWithClassAndMethodAndTime(String zuDebuggen) {
		String messageWithClassAndMethod = buildClassAndMethodMessage(zuDebuggen);
		say(Timestamp.actualDateAndTime(", ") + " - " + messageWithClassAndMethod);
	}
	
	public static void sayWithClassAndMethodAndTimeAndMillis(String zuDebuggen) {
		String messageWithClassAndMethod = buildClassAndMethodMessage(zuDebuggen);
		say(Timestamp.actualDateAndTime(", ") +
			" (" + System.currentTimeMillis() + ")" +
			" - " + messageWithClassAndMethod);
	}
	
	private static void partLine(int length) {
		for (int i = 0; i < length; i++) {
			sayWithoutLineBreak("-");
		}
	}

	
	public static void line(int length) {
		partLine(length);
		say();
	}
	
	public static void line() {
		line(80);
	}
	
	public static void embedTextIntoLine(String text) {
		embedTextIntoLine(text, 80);
	}
	
	public static void embedTextIntoLine(String text, int maxLength) {
		int stringLength = text.length();
		// The text plus a space and at least one dash on each side needs length + 4 characters;
		// longer text is printed bare.
		if (stringLength + 4 > maxLength) {
			System.out.println(text);
		} else {
			// The remaining width is split with the odd dash going right: text "abc" at width 80
			// gives 37 dashes, " abc " and 38 dashes, 80 characters in total.
			int lineLengthBefore = (maxLength - stringLength - 2) / 2;
			int lineLengthAfter = maxLength - stringLength - 2 - lineLengthBefore;
			partLine(lineLengthBefore);
			sayWithoutLineBreak(" " + text + " ");
			partLine(lineLengthAfter);
			say();
		}
	}
}
