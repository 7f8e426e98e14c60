package com.norsalix.art.model;

/**
 * An activity that calls into the dialog fragment it shows: the fragment registers itself when
 * attached and unregisters (null) when dismissed.
 */
public interface ActivityCallFragmentListener {
    void setListener(HintControlInterface listener);
}
