/*
 * Declares an empty class with no fields or methods.
 */
package com.talbetec.app.format;

public class TableData {
}
