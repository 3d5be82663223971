/*
 * Plain holder for one file or folder: display name, original path, path after hiding, icon
 * resource id and a selection flag. Adapters bind rows from it, and the database layer builds it
 * from stored rows.
 */
package com.norverio.ads.folderhider.utils;

public class FileDetail {

	private String name;
	private String originalPath;
	private String currentPath;
	private int icon;
	/**
	 * Public so the list adapter can read the flag directly when restoring checkbox state.
	 */
	public boolean isSelected;

	public FileDetail(String name, String originalPath, String currentPath,boolean isSelected,int icon) {
		this.name = name;
		this.originalPath = originalPath;
		this.currentPath=currentPath;
		this.isSelected=isSelected;
		this.icon=icon;
	}
	/**
	 * Leaves `currentPath` null, so callers using this constructor must not rely on
	 * `getCurrentPath()` until it is set.
	 */
	public FileDetail(String name, String originalPath,int icon,boolean isSelected) {
		this.name = name;
		this.originalPath = originalPath;
		this.isSelected=isSelected;
		this.icon=icon;
	
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getOriginalPath() {
		return originalPath;
	}
	public void setOriginalPath(String originalPath) {
		this.originalPath = originalPath;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public String getCurrentPath() {
		return currentPath;
	}
	public void setCurrentPath(String currentPath) {
		this.currentPath = currentPath;
	}
	public int getIcon() {
		return icon;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	
}
