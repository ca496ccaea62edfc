/*
 * Lists TV packages, each row showing its description and a radio button. checkIndex records the
 * single selected row, and every bind derives the radio state from it. A tap on a row selects it,
 * and the registered listener then receives that package's fields as intent extras.
 */
package com.torsario.ULife.Merchant.TopUp.TV;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.torsario.ULife.Merchant.TopUp.TopUpConstants;
import com.torsario.ulife.R;

import java.util.List;

public class TvPackageAdapter extends RecyclerView.Adapter<TvPackageAdapter.ViewHolder> {

  private final List<TopUpConstants.TvInfo> mTvInfoList = Lists.newArrayList();
  private Context mContext;
  /**
   * -1 means no row is selected yet.
   */
  private int checkIndex = -1;
  private OnTvPkgSelectListener mListener;
  public TvPackageAdapter(Context context) {
    mContext = context;
  }

  @Override
  public int getItemCount() {
    return mTvInfoList.size();
  }

  public void setOnTvPkgSelectListener(OnTvPkgSelectListener listener) {
    this.mListener = listener;
  }

  /**
   * Copies the given elements into the adapter's own list and redraws every row.
   */
  public void update(List<TopUpConstants.TvInfo> tvInfoList) {
    mTvInfoList.clear();
    mTvInfoList.addAll(tvInfoList);
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    holder.mTvPackageName.setText(mTvInfoList.get(position).goodsDesc);
    // The radio state is set from checkIndex on every bind, so recycled views never keep a check
    // from another position.
    holder.mTvPackageRadioBtn.setChecked(position == checkIndex);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // This direct toggle is replaced by the rebind that notifyDataSetChanged triggers, after
        // which only the tapped row is checked.
        holder.mTvPackageRadioBtn.setChecked(!holder.mTvPackageRadioBtn.isChecked());
        checkIndex = position;
        notifyDataSetChanged();
        if (mListener != null) {
          // The extras price, goodsDesc and packageId are the keys FillTvDetailActivity reads;
          // name and bizType are sent as well.
          final Intent intent = new Intent();
          intent.putExtra("price", mTvInfoList.get(position).price);
          intent.putExtra("goodsDesc", mTvInfoList.get(position).goodsDesc);
          intent.putExtra("name", mTvInfoList.get(position).name);
          intent.putExtra("packageId", mTvInfoList.get(position).packageId);
          intent.putExtra("bizType", mTvInfoList.get(position).bizType);
          mListener.onTvSelected(intent);

        }
      }
    });
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tv_package_item, parent, false));
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {


    private TextView mTvPackageName;
    private RadioButton mTvPackageRadioBtn;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      mTvPackageName = itemView.findViewById(R.id.tv_package_desc);
      mTvPackageRadioBtn = itemView.findViewById(R.id.tv_package_radio_bt);
    }
  }

  public interface OnTvPkgSelectListener {
    void onTvSelected(Intent intent);
  }

}
