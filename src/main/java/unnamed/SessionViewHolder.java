/*
 * Recycler view holder that looks up the session text view once, at construction, and sets its
 * text on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sh.smart.caller.R;

public class SessionViewHolder extends RecyclerView.ViewHolder{
    public final TextView sessionText;

    public SessionViewHolder(View view){
        super(view);
        // findViewById returns null if the item layout lacks session_string, and bindSessionText
        // would then fail.
        sessionText=view.findViewById(R.id.session_string);
    }

    public void bindSessionText(@NonNull String sessionString){
        sessionText.setText(sessionString);
    }
}
