/*
 * Declares an empty public class with no fields or methods.
 */
package cn.tellanor.cloud.pc;

public class DataBindingInfo {
}
