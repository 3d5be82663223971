/*
 * Shows a list of files as rows with an icon, a name and a checkbox, and tracks which rows the
 * user has ticked. `getView` binds each row from the `FileDetail` list and tags the checkbox with
 * its row position. `onCheckedChanged` reads that tag back to flip the item's selection flag and
 * update `selectedList`. The supplied button layout is shown only while at least one item is
 * selected.
 */
package com.norverio.ads.folderhider.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.ads.folderhider.utils.FileDetail;
import com.droid.folder.hider.secure.R;

import java.util.ArrayList;
import java.util.List;

public class MultipleListChoiceAdapter extends ArrayAdapter<FileDetail> implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Backing list for `getCount` and `getItem`, and the elements whose `isSelected` flags the
	 * checkbox listener writes back.
	 */
	private List<FileDetail> fileDetail;
	private FileDetail item;
	/**
	 * Holds the ticked items in the order they were checked; other code reads it directly.
	 */
	public List<FileDetail> selectedList;
	private LinearLayout buttonLayout;
	/**
	 * The base adapter gets no items of its own; `getCount` and `getItem` are overridden to serve
	 * `fileDetail` instead.
	 */
	public MultipleListChoiceAdapter(Activity activity,int resource,List<FileDetail> fileDetail,LinearLayout buttonLayout) {
		super(activity,resource, R.id.hideListName);
		this.fileDetail=fileDetail;
		this.buttonLayout=buttonLayout;
		selectedList=new ArrayList<FileDetail>();
	}
	@Override
	public FileDetail getItem(int position) {
		
		return fileDetail.get(position);
	}
	@Override
	public int getCount() {
		return fileDetail.size();
	}
	
	static class ViewHolder {
        protected ImageView imageView;
        protected TextView textView;
        protected CheckBox hideCheckBox;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

        // The base class inflates or recycles the row and puts the item's `toString()` into
        // `hideListName`; `setText` below overwrites that text.
        View view               = super.getView(position, convertView, parent) ;
     
        final ImageView imageView = (ImageView) view.findViewById(R.id.hideListIcon) ;
        final TextView textView = (TextView) view.findViewById(R.id.hideListName) ;
        CheckBox hideCheckBox = (CheckBox) view.findViewById(R.id.hideCheckBox) ;
        // Detach the listener first, so that restoring a recycled checkbox's state with
        // `setChecked` does not count as a user click and change the selection of some other row.
        hideCheckBox.setOnCheckedChangeListener(null);
        item = fileDetail.get(position) ;
		textView.setText(item.getName()) ;
		imageView.setImageResource(item.getIcon()) ;
		hideCheckBox.setChecked(item.isSelected) ;
		// The directory-up row cannot be selected, so its checkbox is removed from the layout.
		if(item.getIcon() == R.drawable.directory_up)
		{
			hideCheckBox.setVisibility(View.GONE);
		}else{
			hideCheckBox.setVisibility(View.VISIBLE);
		}
		// The position is stored on the checkbox because the single shared listener has no other
		// way to know which row fired.
		hideCheckBox.setTag(position) ;
		hideCheckBox.setOnCheckedChangeListener(this);
		
		return view;
	
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if(isChecked == true)
		{
			// For example, a tag of 3 picks `fileDetail.get(3)`, which is added to `selectedList`
			// and marked selected.
			selectedList.add( fileDetail.get(Integer.valueOf(buttonView.getTag().toString()))) ;
			fileDetail.get(Integer.valueOf(buttonView.getTag().toString())).setSelected(true);
			
		}else{
			fileDetail.get(Integer.valueOf(buttonView.getTag().toString())).setSelected(false);	
			if(selectedList.size() > 0)
			{
				// Removal matches by `equals`, which `FileDetail` does not override, so the same
				// object instance that was added is the one removed.
				selectedList.remove( fileDetail.get(Integer.valueOf(buttonView.getTag().toString())));
			}
			
			
			
		}
		// After every toggle, the buttons appear while one or more items are ticked and collapse
		// with `GONE` when none are.
		if(selectedList.size() > 0)
		{
			buttonLayout.setVisibility(LinearLayout.VISIBLE);
		}else{
			buttonLayout.setVisibility(LinearLayout.GONE);
		}
		
	}
}
