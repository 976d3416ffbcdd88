/*
 * Package-private holder of a day number, a tag text and an nHolly value defaulting to 0.
 */
package com.talbetec.BRClass.calutil;

class Dates
{
    int day;
    String tag;
    int nHolly;

    public Dates(int d) { day = d; tag=""; nHolly = 0; }
    public Dates(int d, String t) { day = d; tag = t; nHolly = 0;}
    public Dates(int d, String t, int n) { day = d; tag = t; nHolly = n; }
}
