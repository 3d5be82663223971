/*
 * Lists `FileDetail` entries as single-choice-style rows, each a `CheckedTextView` showing the
 * entry's icon on the left and its name. The entries come from the supplied list, not from the
 * base adapter's own storage.
 */
package com.norverio.ads.folderhider.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.norverio.ads.folderhider.utils.FileDetail;
import com.droid.folder.hider.secure.R;

import java.util.List;

public class UnhideFileFolderAdapter extends ArrayAdapter<FileDetail> {
	private List<FileDetail> fileDetail;
	private Activity activity;
	public UnhideFileFolderAdapter(Activity activity,List<FileDetail> fileDetail) {
		// Because no text field id is passed, `ArrayAdapter` treats the row layout's root as its
		// text view when it inflates a row.
		super(activity, R.layout.multiple_files_choice);
		this.activity=activity;
		this.fileDetail=fileDetail;
	}
	@Override
	public int getCount() {
		return fileDetail.size();
	}
	@Override
	public FileDetail getItem(int position) {
		return fileDetail.get(position);
	}
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so row ids cannot tell entries apart.
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View view = super.getView(position, convertView, parent);
		CheckedTextView chTextView=(CheckedTextView)view.findViewById(R.id.multipleFiles);
		 // The three leading spaces put a gap between the left drawable and the name.
		 chTextView.setText("   "+fileDetail.get(position).getName());
		 chTextView.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(fileDetail.get(position).getIcon()), null, null, null);
        return view;
	}
}
