/*
 * Click handler for one search result row. It gives the row's PoiItem to the target fragment of
 * the adapter's fragment, which must implement PoiSelectListener. It then closes the screen with a
 * back press.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.view.View;

import com.amap.api.services.core.PoiItem;

class SearchAddressAdapter$1 implements View.OnClickListener
{
  final SearchAddressAdapter adapter;
  final PoiItem item;

  SearchAddressAdapter$1(SearchAddressAdapter adapter, PoiItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View view)
  {
    ((PoiSelectListener)this.adapter.fragment.getTargetFragment()).onPoiSelected(this.item);
    // The selection is delivered before the back press, so the target fragment already has the
    // item when it is shown again.
    this.adapter.activity.onBackPressed();
  }
}
