package com.calsavia.findmobilesim.locator;

/*
 * Use this eception when we are unable to reflect a method
 */
class ReflectionException extends Exception {
    /**
     * The message is the method name that the TelephonyInfo callers failed to invoke.
     */
    public ReflectionException(String fileName) {
        super(fileName);
    }
}
