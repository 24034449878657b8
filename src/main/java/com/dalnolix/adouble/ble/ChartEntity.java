package com.dalnolix.adouble.ble;

/**
 * Chart data of the home EQ curve; mainEQ is one point of it.
 */
public class ChartEntity {

    public static class mainEQ {
    }
}
