/*
 * Recycler adapter for address search results. Data rows show each PoiItem's title and snippet,
 * and the position equal to the data count is a load-more footer. View type 1 means a data row and
 * 2 means the footer, and getItemViewType, onCreateViewHolder and onBindViewHolder must all use
 * the same codes.
 */
package com.cyrovo.zhuangzhu.ui.main.apply;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.cyrovo.zhuangzhu.R;
import com.obvezo.app.BaseRecyclerAdapter;
import com.obvezo.view.recyclerView.FooterViewHolder;
import com.obvezo.view.recyclerView.LoadMoreListener;

import java.util.List;

public class SearchAddressAdapter extends BaseRecyclerAdapter<PoiItem, RecyclerView.ViewHolder>
{
  /**
   * The fragment whose target fragment receives the PoiItem when a row is tapped.
   */
  Fragment fragment;

  public SearchAddressAdapter(Activity activity, Fragment fragment, List<PoiItem> list, LoadMoreListener loadMoreListener)
  {
    super(activity, list, loadMoreListener);
    this.fragment = fragment;
  }

  private void bindItem(SearchAddressAdapter$DataHolder holder, PoiItem poiItem)
  {
    holder.mTitle.setText(poiItem.getTitle());
    holder.mAddress.setText(poiItem.getSnippet());
  }

  @Override
  public int getItemViewType(int position)
  {
    // the position right after the data is the footer
    if (position == getDataCount()) {
      // For example, with 10 items, positions 0 to 9 are type 1 and position 10 is the footer.
      return 2;
    }
    return 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
      PoiItem item;
    switch(getItemViewType(position)) {
      case 2:
        bindFooterState(holder);
        break;
      case 1:
        item = getItem(position);
        bindItem((SearchAddressAdapter$DataHolder)holder, item);
        // A new listener is set on every bind, so a recycled row's click always carries the item
        // that row currently shows.
        holder.itemView.setOnClickListener(new SearchAddressAdapter$1(this, item));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
      RecyclerView.ViewHolder holder = null;
      switch(viewType){
          case 1:
              holder = new SearchAddressAdapter$DataHolder(this.inflater.inflate(R.layout.item_location_new, parent, false));
              break;
          case 2:
              // The footer holder gets the base adapter's load-more listener.
              holder = new FooterViewHolder(this.inflater.inflate(R.layout.listview_more,parent,false),this.listener);
              break;
      }
    return holder;
  }
}
