/*
 * Fills one list row from a QrCodeDto. Nameplate codes show a nested layout with a pattern image,
 * a QR image and two text lines. Sticker and tag codes show only the single QR image view. The
 * outer text lines always get content, and clicks on the row container are forwarded to the
 * listener with a position.
 */
package app.qrlist;

import android.view.View;

import recycler.BaseViewHolder;
import app.binding.NameplateListBinding2;
import app.ui.helpers.ViewExtensionsKt;
import com.bralator.melmeno.R;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import com.squareup.picasso.Picasso;
import qrcode.config.QrCodeType;

public final class QrCodeViewHolder extends BaseViewHolder<QrCodeDto, QrCodeItemListener> {

    private final NameplateListBinding2 binding;
    private final Picasso picasso;

    public QrCodeViewHolder(
            NameplateListBinding2 binding,
            Picasso picasso,
            QrCodeItemListener listener
    ) {
        super(binding, listener);
        this.binding = binding;
        this.picasso = picasso;

        // The lambda reads position when the click happens, not when it is registered.
        binding.container.setOnClickListener(view -> listener.onItemClick(position));
    }

    @Override
    public void bind(QrCodeDto qrCode, int position) {
        super.bind(qrCode, position);

        // A null DTO returns after super.bind and touches no views, so a recycled row keeps its
        // previous content.
        if (qrCode == null)  {
            return;
        }

        switch (qrCode.getType()) {
            case NAMEPLATE:
                binding.melmenoQrImageView.setVisibility(View.GONE);
                binding.nameplateLayout.getRoot().setVisibility(View.VISIBLE);
                // Without a URL the pattern view is left as it was, which can be an image from an
                // earlier bind.
                if (qrCode.getNameplateImageUrl() != null) {
                    final var patternImageView = binding.nameplateLayout.nameplatePatternImageView;
                    ViewExtensionsKt.loadAvatar(patternImageView, qrCode.getNameplateImageUrl(), 40f, picasso);
                }
                final var qrCodeImageView = binding.nameplateLayout.nameplateQrCodeImageView;
                // 64 is the default mask: the last argument takes its default value
                ViewExtensionsKt.loadTransformedImage(
                        qrCodeImageView,
                        qrCode.getQrCodeImageUrl(),
                        R.drawable.ic_qr_code_placeholder,
                        picasso,
                        0f,
                        30,
                        30,
                        null,
                        64,
                        null
                );

                binding.nameplateLayout.firstLineTextView.setText(qrCode.getFirstLine());
                binding.nameplateLayout.secondLineTextView.setText(qrCode.getSecondLine());
                // Each nameplate line is hidden when it is null or empty and shown otherwise.
                binding.nameplateLayout.firstLineTextView.setVisibility(qrCode.getFirstLine() == null || qrCode.getFirstLine().length() == 0 ? View.GONE : View.VISIBLE);
                binding.nameplateLayout.secondLineTextView.setVisibility(qrCode.getSecondLine() == null || qrCode.getSecondLine().length() == 0 ? View.GONE : View.VISIBLE);

                break;
            case STICKER:
            case QR_TAG:
                binding.melmenoQrImageView.setVisibility(View.VISIBLE);
                binding.nameplateLayout.getRoot().setVisibility(View.GONE);
                break;
        }

        // Non-nameplate codes show the fixed label "PetTagCode" and their id instead of the
        // nameplate lines.
        binding.firstLineTextView.setText(qrCode.getType() == QrCodeType.NAMEPLATE ? qrCode.getFirstLine() : "PetTagCode");
        binding.secondLineTextView.setText(qrCode.getType() == QrCodeType.NAMEPLATE ? qrCode.getSecondLine() : qrCode.getId());
        // A line is hidden only for a nameplate with an empty line. For example, a STICKER with a
        // null first line still shows "PetTagCode", visible.
        binding.firstLineTextView.setVisibility((qrCode.getFirstLine() == null || qrCode.getFirstLine().length() == 0)
                && qrCode.getType() == QrCodeType.NAMEPLATE ? View.GONE : View.VISIBLE);
        binding.secondLineTextView.setVisibility((qrCode.getSecondLine() == null || qrCode.getSecondLine().length() == 0)
                && qrCode.getType() == QrCodeType.NAMEPLATE ? View.GONE : View.VISIBLE);
    }
}
