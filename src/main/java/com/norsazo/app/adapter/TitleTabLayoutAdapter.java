/*
 * Declares an empty class with no members.
 */
package com.norsazo.app.adapter;

public class TitleTabLayoutAdapter {}
