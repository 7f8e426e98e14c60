package com.norsalix.art.activity;

import com.ixvonix.lib.xi1;
import com.ixvonix.lib.y62;

import java.util.ArrayList;

public final class ReportListFactory extends y62 implements xi1 {
    public static final ReportListFactory INSTANCE = new ReportListFactory();

    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }

    public ReportListFactory() {
        super(0);
    }
}
