/*
 * Marks an ad adapter as Releasable and adds no members of its own.
 */
package com.ixveto.android.about;

import com.ixveto.android.lib.core.Releasable;

public interface AdAdapter extends Releasable {

}
