package com.dalnolix.adouble.bean;

/**
 * A day cell of the usage calendar. UsingDataActivity only keeps a list of them, so it has no
 * fields yet.
 */
public class Cell {
}
