/*
 * Binder stub that holds an attribution's text, items, colours, text size and size limits. Missing
 * colours and size are filled with defaults, and its getters return the stored text and item list.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class AttributionInfo extends AdsBinderStub {
	public final String text;
	public final ArrayList items = new ArrayList();
	public final ArrayList itemList = new ArrayList();
	public final int textColor;
	public final int accentColor;
	public final int textSize;
	public final int maxWidth;
	public final int maxHeight;

	public static final int defaultTextColor;
	public static final int defaultAccentColor;

	public AttributionInfo(String text, List list, Integer textColor, Integer accentColor, Integer textSize, int maxWidth, int maxHeight) {
		super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
		this.text = text;

		// Each element is cast to AttributionItem and added to both lists, so the two lists hold
		// the same objects in the same order. A null list fails at size().
		for (int index = 0; index < list.size(); ++index) {
			AttributionItem item = (AttributionItem) list.get(index);
			this.items.add(item);
			this.itemList.add(item);
		}

		this.textColor = textColor != null ? textColor.intValue() : defaultTextColor;
		this.accentColor = accentColor != null ? accentColor.intValue() : defaultAccentColor;
		// A null colour or size falls back to the static defaults, which are computed once when
		// the class loads, or to 12 for the size.
		this.textSize = textSize != null ? textSize.intValue() : 12;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	static {
		defaultTextColor = Color.rgb(204, 204, 204);
		defaultAccentColor = Color.rgb(12, 174, 206);
	}

	@Override
	public final ArrayList getItemList() {
		return this.itemList;
	}

	@Override
	public final String getText() {
		return this.text;
	}
}
