/*
 * Finds the position icon, title and address views inside a search result row and stores them on
 * the holder, casting each one to its field type. A missing view stops binding with an error that
 * names the field. unbind clears all three fields, so the holder drops its view references.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SearchAddressAdapter$DataHolder$$ViewBinder<T extends SearchAddressAdapter$DataHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T holder, Object source)
  {
    holder.mPositionIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131427671, "field 'mPositionIcon'"), 2131427671, "field 'mPositionIcon'"));
    holder.mTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427400, "field 'mTitle'"), 2131427400, "field 'mTitle'"));
    holder.mAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131427491, "field 'mAddress'"), 2131427491, "field 'mAddress'"));
  }

  @Override
  public void unbind(T holder)
  {
    holder.mPositionIcon = null;
    holder.mTitle = null;
    holder.mAddress = null;
  }
}
