/*
 * Consumer that hands two captured lists and each parse result to one of two parser methods,
 * chosen by the type code.
 */
package com.ixvonix.lib;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import java.util.List;

public final class VastParseConsumer implements NonNullConsumer {
    public final int type;
    public final List first;
    public final List second;

    /**
     * Constructor order is first list, type code, second list.
     */
    public VastParseConsumer(List list, int i, List list2) {
        this.type = i;
        this.first = list;
        this.second = list2;
    }

    @Override
    public final void accept(Object obj) {
        // Type 0 calls the InLineParser method and every other code the VideoClicksParser one; a
        // value that is not a ParseResult fails the cast.
        switch (type) {
            case 0:
                InLineParser.b(first, second, (ParseResult) obj);
                return;
            default:
                VideoClicksParser.a(first, second, (ParseResult) obj);
                return;
        }
    }
}
