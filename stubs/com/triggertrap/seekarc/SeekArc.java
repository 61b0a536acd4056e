// Replacement for the SeekArc widget, which no registry serves: a SeekBar that hands its changes
// to an OnSeekArcChangeListener.
package com.triggertrap.seekarc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * This stub extends SeekBar, unlike the library's SeekArc, which is a View drawn as an arc.
 */
public class SeekArc extends SeekBar {

	public interface OnSeekArcChangeListener {
		void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

		void onStartTrackingTouch(SeekArc seekArc);

		void onStopTrackingTouch(SeekArc seekArc);
	}

	public SeekArc(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSeekArcChangeListener(final OnSeekArcChangeListener listener) {
		setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				listener.onProgressChanged(SeekArc.this, progress, fromUser);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				listener.onStartTrackingTouch(SeekArc.this);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				listener.onStopTrackingTouch(SeekArc.this);
			}
		});
	}
}
