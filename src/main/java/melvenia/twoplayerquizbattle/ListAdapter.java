/*
 * Adapts a list of caption strings to rows inflated from the item layout. Each row shows its
 * caption in the supplied typeface, next to a remove icon. Tapping the icon passes the row's
 * position to the Listner given at construction.
 */
package melvenia.twoplayerquizbattle;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ListAdapter extends ArrayAdapter<String> {
	
	Typeface font;
	Listner listener;

	public ListAdapter(Context context, ArrayList<String> captions, Listner listener,
			Typeface tf) {
		// Resource id 0 is passed because getView inflates the row layout itself.
		super(context, 0, captions);
		font= tf;
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Get the data item for this position
		final String caption = getItem(position);
		// Check if an existing view is being reused, otherwise inflate the view
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item, parent, false);
		}

		TextView ItemCaption = convertView
				.findViewById(R.id.ItemCaption);
		ItemCaption.setTypeface(font);
		
		ImageView ivRemove = convertView.findViewById(R.id.remove);
		// The listener is attached again on every bind, so a recycled row reports its current
		// position rather than the one it was first built for.
		ivRemove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.click(position);
			}
		});

                ItemCaption.setText(caption);

                return convertView;
        }
}
