package com.ixveto.android.about;

import com.ixveto.android.lib.base.Releasable;

public interface AdCallback extends Releasable {

}
