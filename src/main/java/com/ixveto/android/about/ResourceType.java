/*
 * Kinds of resource a ResourceValue can hold: an id, a colour or a drawable.
 */
package com.ixveto.android.about;

public enum ResourceType {
	ResourceId, Color, Drawable;

}
