package com.norsalix.art.model;

/**
 * A screen part that the hosting activity can close on the user's behalf (the task detail
 * dialog registers itself through ActivityCallFragmentListener).
 */
public interface HintControlInterface {
    void closeDialogFragment();
}
