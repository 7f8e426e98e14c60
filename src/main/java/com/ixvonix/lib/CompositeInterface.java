/*
 * Joins the tl5, sf5 and ol5 interfaces into one type without new members.
 */
package com.ixvonix.lib;

public interface CompositeInterface extends tl5, sf5, ol5 {}
