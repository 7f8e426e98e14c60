/* One choice on the voting page: its vote count, a top mark for the winner and a vote button that reports the choice's type and count to the page's listener. */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.paint.by.number.pixel.art.coloring.pages.R;

public class VotingItemView extends FrameLayout {
    /** Told of a vote: the choice's count before the vote and its type. */
    public interface OnVoteListener {
        void onVote(int count, String type);
    }

    public String type;
    public int count;
    public final TextView countText;
    public final View topMark;
    public final Button voteButton;
    private OnVoteListener listener;

    public VotingItemView(Context context) {
        this(context, null);
    }

    public VotingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VotingItemView);
        type = a.getString(R.styleable.VotingItemView_votingType);
        a.recycle();
        if (type == null) {
            type = "";
        }
        countText = new TextView(context);
        addView(countText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        topMark = new TextView(context);
        ((TextView) topMark).setText("\u2605");
        topMark.setVisibility(View.GONE);
        addView(topMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        voteButton = new Button(context);
        voteButton.setText(R.string.voting_vote);
        voteButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onVote(count, type);
            }
        });
        addView(voteButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END));
    }

    public void setListener(OnVoteListener listener) {
        this.listener = listener;
    }
}
