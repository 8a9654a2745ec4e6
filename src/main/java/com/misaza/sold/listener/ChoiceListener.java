/*
 * Declares a three-method callback contract; each method takes no arguments and returns nothing.
 */
package com.misaza.sold.listener;

public interface ChoiceListener {
   void  chickItem1();
   void  chickItem2();
   void  cancel();
}
