/*
 * Holds the single text view of one simple row.
 */
package com.misaza.sold.adapter;

import android.widget.TextView;

class SingleTextViewHolder
{
  TextView textView;
}
