/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.telmedex.app;

public final class MyAttendanceApp_ComponentTreeDeps {
}
