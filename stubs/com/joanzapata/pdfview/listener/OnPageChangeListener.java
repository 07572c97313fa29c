/*
 * Stand-in: a small replacement for the page listener interface of the joanzapata pdfview library
 * (com.joanzapata.pdfview.listener), written from this app's calls. The app shows its PDF in a
 * WebView and only implements this interface; nothing calls it.
 */
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {

	/** the shown page and the number of pages of the document */
	void onPageChanged(int page, int pageCount);
}
