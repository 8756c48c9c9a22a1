/*
 * Full-screen dialog for picking books to delete. A RecyclerView lists the books through
 * BookListAdapter, and the header and footer controls each get a DialogClickListener marked by an
 * index from 0 to 3. updateSelectionState recounts the selected books and sets the select-all
 * label, the delete icon and the text colours from that count. books and activity are public
 * fields with no setter here, so callers assign them before the dialog is created or a confirm
 * dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.estory.free.reader.dreame.gp.us.R;
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseAppCompatActivity;
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.LibBookBean;

import java.util.ArrayList;
import java.util.Iterator;

public final class BookDeleteDialog extends Dialog {

	public TextView deleteFootText;
	public TextView selectAllText;
	public ImageView selectCancelIcon;
	public RecyclerView recyclerView;
	public BookListAdapter adapter;
	/**
	 * Handed to the adapter in onCreate and iterated by updateSelectionState, so it must be set
	 * before either runs.
	 */
	public ArrayList books;
	public int selectedCount;
	public BaseAppCompatActivity activity;
	public ImageView deleteIcon;

	public BookDeleteDialog(Context context, int i) {
		super(context, i);
	}

	/**
	 * Runs two independent checks: all-selected sets the select-all label, and none-selected
	 * resets the delete icon. An empty list passes both (0 == 0), so it shows "Unselect All" with
	 * the unselected icon.
	 */
	public final void updateSelectionState() {
		this.selectedCount = 0;
		Iterator it = this.books.iterator();
		while (it.hasNext()) {
			if (((LibBookBean) it.next()).isSelect) {
				this.selectedCount++;
			}
		}
		if (this.selectedCount == this.books.size()) {
			this.selectAllText.setText("Unselect All");
			this.deleteIcon.setImageResource(R.drawable.delet_icon_select);
			this.selectAllText.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.delete_gray));
		} else {
			this.deleteIcon.setImageResource(R.drawable.delet_icon_unselect);
			this.selectAllText.setText("Select All");
			this.selectAllText.setTextColor(Color.parseColor("#5AAEFF"));
		}
		// Runs after the select-all branch, so its icon wins. With 3 of 3 selected the icon ends
		// as delet_icon_select, and with 0 of 3 as delet_icon_unselect.
		if (this.selectedCount == 0) {
			this.deleteIcon.setImageResource(R.drawable.delet_icon_unselect);
			this.deleteFootText.setTextColor(Color.parseColor("#5AAEFF"));
			return;
		}
		this.deleteIcon.setImageResource(R.drawable.delet_icon_select);
		this.deleteFootText.setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.delete_gray));
	}

	public final void showConfirmDialog() {
		BaseAppCompatActivity baseAppCompatActivity = this.activity;
		// Uses activity as the dialog's Context, so that field must be set first. The -1 sizes are
		// MATCH_PARENT and gravity 17 is Gravity.CENTER. Neither the back key nor a touch outside
		// closes this dialog.
		ThemedDialog dialog = new ThemedDialog(baseAppCompatActivity, R.style.dialogBg_dark_075);
		dialog.setContentView(View.inflate(baseAppCompatActivity, R.layout.confirm_dialog_layout, null));
		Window window = dialog.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = -1;
		params.height = -1;
		window.setAttributes(params);
		window.setGravity(17);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before the findViewById calls, which find nothing while no
		// layout is attached.
		setContentView(R.layout.dialog_edit_book_shelf_layout);
		this.deleteFootText = (TextView) findViewById(R.id.book_delete_foot_tv);
		this.selectAllText = (TextView) findViewById(R.id.select_all_tv);
		this.selectCancelIcon = (ImageView) findViewById(R.id.select_cancel_tv);
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.book_delete_head_layout);
		this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		this.deleteIcon = (ImageView) findViewById(R.id.deletc_icon);
		Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawableResource(android.R.color.transparent);
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = -1;
			params.height = -1;
			window.setAttributes(params);
			window.setGravity(17);
		}
		this.adapter = new BookListAdapter(R.layout.book_lib_layout_v, this.books, 2);
		this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		this.recyclerView.setAdapter(this.adapter);
		BookListAdapter adapter = this.adapter;
		adapter.itemListener = new BoundDispatcher(this, 16);
		this.selectAllText.setOnClickListener(new DialogClickListener(this, 0));
		this.selectCancelIcon.setOnClickListener(new DialogClickListener(this, 1));
		this.deleteIcon.setOnClickListener(new DialogClickListener(this, 2));
		this.deleteFootText.setOnClickListener(new DialogClickListener(this, 3));
	}
}
