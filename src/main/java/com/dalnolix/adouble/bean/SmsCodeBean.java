/*
 * Declares an empty class with no fields or methods.
 */
package com.dalnolix.adouble.bean;

public class SmsCodeBean {
}
