/*
 * Wraps a typed resource: ids and colours keep the int boxed, while drawables keep nothing,
 * because the constructor only takes an int.
 */
package com.ixveto.android.about;

import android.graphics.drawable.Drawable;

import com.ixveto.android.lib.core.Releasable;

public final class ResourceValue implements Releasable {

	private ResourceType type = ResourceType.ResourceId;

	private Object value = null;

	public ResourceValue(ResourceType type, int value) {
		this.type = type;
		switch (this.type) {
		case ResourceId:
		case Color:
			this.value = Integer.valueOf(value);
			break;
		case Drawable:
		default:
			this.value = null;
			break;
		}
	}

	public final ResourceType getType() {
		return type;
	}

	/**
	 * Returns null for Drawable-typed values as built here; call it only for that type.
	 */
	public final Drawable getDrawable() {
		return (Drawable) value;
	}

	/**
	 * Returns -1 when nothing is held, as for drawables or after release.
	 */
	public final int getResourceId() {
		Integer rid = (Integer) value;
		return rid == null ? -1 : rid.intValue();
	}

	@Override
	public final void release() {
		this.value = null;
	}

}
