/*
 * Shows servers as rows with a flag, country, city and an optional VIP badge, and reports taps to
 * the hosting context. Rows are bound by position from the shared servers list. Each bind attaches
 * a ServerClickListener that calls back into listener with showVipTags.
 */
package app.main.servers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlarel.hypervpn.R;
import com.zenlarel.hypervpn.core.models.Server;

import app.main.api.ServerSelectListener;

import java.util.ArrayList;

public class ServerListAdapter extends RecyclerView.Adapter {
    public final ArrayList<Server> servers;
    public final Context context;
    public final ServerSelectListener listener;
    public final boolean showVipTags;

    public ServerListAdapter(ArrayList<Server> servers, Context context, int channelNumber, boolean showVipTags) {
        this.servers = servers;
        this.context = context;
        // The context must implement ServerSelectListener, or this cast throws ClassCastException
        // during construction.
        this.listener = (ServerSelectListener) context;
        this.showVipTags = showVipTags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the view itself. parent is still passed
        // so that the layout's params apply.
        View view = LayoutInflater.from(context).
                inflate(R.layout.server_list_view, parent, false);
        return new ServerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ServerViewHolder holder = (ServerViewHolder) viewHolder;

        holder.countryName.setText(servers.get(position).getCountryName());
        holder.cityName.setText(servers.get(position).getCity());
        try {
            // The flag is a drawable named after the lower-cased country code; for example, code
            // "DE" resolves to the resource name "de".
            Glide.with(context)
                    .load(context.getResources().getIdentifier(servers.get(position).getCountryCode().toLowerCase(),
                            "drawable", context.getPackageName()))
                    .into(holder.iconView);
        } catch (Exception e) {
            // A failing lookup, such as one with a null country code, is logged. The row still
            // gets its badge and click listener.
            e.printStackTrace();
        }
        // Both branches set visibility because holders are recycled and would otherwise keep the
        // previous row's state.
        if (showVipTags) {
            holder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            holder.vipBadge.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled holder reports its new position.
        holder.itemLayout.setOnClickListener(new ServerClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    public class ServerViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout;
        public ImageView iconView;
        public TextView vipBadge;
        public TextView countryName;
        public TextView cityName;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        public ServerViewHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.serverItemLayout);
            this.iconView = itemView.findViewById(R.id.iconImg);
            this.vipBadge = itemView.findViewById(R.id.vipTv);
            this.countryName = itemView.findViewById(R.id.countryTv);
            this.cityName = itemView.findViewById(R.id.cityTv);
        }
    }
}
