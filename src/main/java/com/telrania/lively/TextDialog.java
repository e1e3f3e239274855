/*
 * Lets the user place, edit and style text stickers over a captured photo, then saves the result
 * as a bitmap. onCreateView does all the setup. It takes the background from the static
 * FaceTrackerActivity.capturedBitmap, sets up the sticker corner icons, adds one starting sticker
 * and wires every toolbar control, slider panel and dialog. The styling controls act on whatever
 * sticker the StickerView reports as current, and they show a toast instead when that sticker is
 * not text. Saving locks the stickers, renders the frame layout into the static
 * Gallery_Activity.editedBitmap and calls back into the host activity.
 */
package com.telrania.lively;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.telrania.lively.TextSticker.StickerView;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.telrania.lively.TextSticker.DeleteIconEvent;
import com.telrania.lively.TextSticker.Flip2IconEvent;
import com.telrania.lively.TextSticker.FlipIconEvent;
import com.telrania.lively.TextSticker.ResizeIconEvent;
import com.telrania.lively.TextSticker.Sticker;
import com.telrania.lively.TextSticker.StickerIcon;
import com.telrania.lively.TextSticker.TextStickerItem;

import java.util.Arrays;
import java.util.List;

public class TextDialog extends Fragment {
    /**
     * Toolbar icons that apply a style or open a panel, plus the save and add-text buttons;
     * onCreateView binds all of them.
     */
    ImageView textImage,boldIcon,italicIcon,underlineIcon,fontIcon,colorIcon,sizeIcon,shadowIcon,opacityIcon,saveButton,addTextButton;
    FrameLayout textLayout;
    /**
     * A text sticker kept in a field and reassigned in onCreateView and in the update-text
     * handler; the styling handlers work on the view's current sticker instead.
     */
    TextStickerItem sticker;
    StickerView stickerView;
    /**
     * Supplies the font name list and is also passed to FontAdapter together with that list.
     */
    FontStore fontProvider;
    Drawable backgroundDrawable;
    /**
     * Slider panels for shadow, opacity and size; each toolbar icon shows its panel and each OK
     * button hides it.
     */
    LinearLayout shadowLayout,opacityLayout,sizeLayout;
    SeekBar opacityBar,shadowBar,sizeBar;
    Button shadowOkButton,opacityOkButton,sizeOkButton;
    /**
     * currentText is the sticker's text when the edit dialog opens; updatedText is what the user
     * submitted.
     */
    String currentText,updatedText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container, since the fragment framework adds the
        // returned view itself.
        View v = inflater.inflate(R.layout.text_dialog, container, false);
        textImage = (ImageView) v.findViewById(R.id.text_image);
        textLayout = (FrameLayout)v.findViewById(R.id.fl_text);
        boldIcon = (ImageView) v.findViewById(R.id.iv_bold);
        italicIcon = (ImageView) v.findViewById(R.id.iv_italic);
        underlineIcon = (ImageView) v.findViewById(R.id.iv_underline);
        fontIcon = (ImageView) v.findViewById(R.id.iv_font);
        colorIcon = (ImageView) v.findViewById(R.id.iv_color);
        sizeIcon = (ImageView) v.findViewById(R.id.iv_size);
        shadowIcon = (ImageView) v.findViewById(R.id.iv_shadow);
        opacityIcon = (ImageView) v.findViewById(R.id.iv_opacity);
        saveButton = (ImageView) v.findViewById(R.id.save_btn);
        stickerView = (StickerView) v.findViewById(R.id.mainstickerview);
        opacityBar = (SeekBar) v.findViewById(R.id.opacitybar);
        shadowBar = (SeekBar) v.findViewById(R.id.shadowbar);
        sizeBar = (SeekBar) v.findViewById(R.id.sizebar);
        addTextButton = (ImageView) v.findViewById(R.id.edit_image);
        shadowLayout  = (LinearLayout) v.findViewById(R.id.shadowlayout);
        shadowOkButton = (Button) v.findViewById(R.id.shadowok);
        opacityLayout  = (LinearLayout) v.findViewById(R.id.opacitylayout);
        opacityOkButton = (Button) v.findViewById(R.id.opacityok);
        sizeLayout  = (LinearLayout) v.findViewById(R.id.sizelayout);
        sizeOkButton = (Button) v.findViewById(R.id.sizeok);
        fontProvider = new FontStore(getResources());
        sticker = new TextStickerItem(getActivity());

       // The photo being edited is read from the static capturedBitmap, so FaceTrackerActivity
       // must have set it before this view is created.
       backgroundDrawable = new BitmapDrawable(getResources(),FaceTrackerActivity.capturedBitmap);
        stickerView.setBackground(backgroundDrawable);

        fontProvider = new FontStore(getResources());

        // Each corner icon pairs a drawable with the event object that handles a tap on it:
        // delete, resize and the two flip variants.
        StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(getActivity(), R.drawable.icon_delete), 1);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        StickerIcon resizeIcon = new StickerIcon(ContextCompat.getDrawable(getActivity(), R.drawable.icon_resize), 3);
        resizeIcon.setIconEvent(new ResizeIconEvent());

        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(getActivity(), R.drawable.icon_flip), 0);
        flipIcon.setIconEvent(new FlipIconEvent());

        StickerIcon flip2Icon = new StickerIcon(ContextCompat.getDrawable(getActivity(), R.drawable.icon_flip2), 2);
        flip2Icon.setIconEvent(new Flip2IconEvent());

        // The icons only take effect once they are handed to the view as a list.
        stickerView.setIcons(Arrays.asList(deleteIcon, resizeIcon, flipIcon,flip2Icon));
        // Left unlocked so stickers can be dragged and edited; the save handler locks it before
        // capturing.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        sticker = new TextStickerItem(getActivity());
        sticker.setDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.sticker_transparent_background));
        sticker.setText("Hello, world!");
        sticker.setTextColor(Color.BLACK);
        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        // Throughout this class resizeText is called right after any change to text or typeface,
        // so the sticker is refitted after every change.
        sticker.resizeText();

        // This second sticker is the one actually added at start, and unlike the field sticker it
        // gets no setTextColor call.
        TextStickerItem sticker2 = new TextStickerItem(getActivity());
        sticker2.setText("Hello, world!");
        sticker2.setDrawable(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.sticker_transparent_background));
        sticker2.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        sticker2.resizeText();
        stickerView.addSticker(sticker2);

        Toast.makeText(getActivity(),"Double tap text to edit text",Toast.LENGTH_LONG).show();

        // Only the click and double-tap callbacks do anything; the interface requires the others,
        // which are left empty.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerClicked() {
                // A tap on a text sticker only triggers a redraw; editing the text starts from a
                // double tap.
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    stickerView.invalidate();
                }
            }

            @Override
            public void onStickerAdded(Sticker sticker) {

            }

            @Override
            public void onStickerDeleted(Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {

            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {

            }

            @Override
            public void onStickerFlipped(Sticker sticker) {

            }

            @Override
            public void onStickerMoved(Sticker sticker) {

            }

            // A double tap on a text sticker opens a dialog to edit its text
            @Override
            public void onStickerDoubleTapped(Sticker sticker) {

                // Only text stickers get an editor; the current text is read so that the input
                // field starts with it.
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    LayoutInflater li = LayoutInflater.from(getActivity());
                    // Inflated with a null parent because the AlertDialog supplies the container
                    // through setView.
                    final View promptsView = li.inflate(R.layout.custom_dailog, null);
                        currentText= ((TextStickerItem) stickerView.getCurrentSticker()).getText();
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setView(promptsView);
                    // The input field belongs to the inflated custom layout, so it is looked up on
                    // promptsView rather than on the fragment's view.
                    final EditText editText = (EditText) promptsView
                             .findViewById(R.id.dialogEditText);
                    editText.setText(currentText);
                    editText.requestFocus();
                    // Not cancelable, so a back press or an outside tap cannot dismiss it; only
                    // Update Text or Cancel closes it.
                    alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton("Update Text",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        TextDialog.this.sticker = new TextStickerItem(TextDialog.this.getActivity().getApplicationContext());
                                        updatedText = editText.getText().toString();
                                        // Empty input is ignored, so the text never becomes blank:
                                        // clearing the field and pressing Update Text keeps the
                                        // old text.
                                        if (updatedText.length() > 0) {
                                            ((TextStickerItem) stickerView.getCurrentSticker()).setText(updatedText);
                                            ((TextStickerItem) stickerView.getCurrentSticker()).resizeText();
                                            // Redraws so that the new text and its resized bounds
                                            // appear.
                                            stickerView.invalidate();
                                            float height = TextDialog.this.sticker.getHeight();
                                            System.out.println("height of sticker "+height);
                                        }
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                    AlertDialog alertDialog = alertDialogBuilder.create();


                    alertDialog.show();

                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locks the stickers and hides the save and add-text buttons before the layout is
                // rendered.
                stickerView.setLocked(true);
                saveButton.setVisibility(View.GONE);
                addTextButton.setVisibility(View.GONE);
                // With the drawing cache enabled, getDrawingCache returns the layout's pixels.
                // These go into the static Gallery_Activity.editedBitmap before onTextSaved runs.
                // The cast means this fragment must be attached to a Gallery_Activity.
                textLayout.setDrawingCacheEnabled(true);
                Gallery_Activity.editedBitmap = Bitmap.createBitmap(textLayout.getDrawingCache());

                ((Gallery_Activity) getActivity()).onTextSaved();
            }
        });
        addTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press adds another default sticker; this local variable shadows the field,
                // so the field is untouched.
                TextStickerItem sticker = new TextStickerItem(TextDialog.this.getActivity());
                sticker.setText("Hello, world!");
                sticker.setDrawable(ContextCompat.getDrawable(TextDialog.this.getActivity().getApplicationContext(), R.drawable.sticker_transparent_background));
                sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                sticker.resizeText();
                stickerView.addSticker(sticker);
                Toast.makeText(getActivity(),"Double tap text to edit text",Toast.LENGTH_LONG).show();
            }
        });
        boldIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Bold, italic and underline only switch a style on; pressing the same icon again
                // applies the same value and never turns it off.
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    ((TextStickerItem) stickerView.getCurrentSticker()).setBold(true);
                    stickerView.invalidate();
                }
                else {
                    Toast.makeText(getActivity(),"please add text",Toast.LENGTH_SHORT).show();
                }
            }
        });
        italicIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Italic is applied as a fixed text skew of -0.25, not as an italic typeface.
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    ((TextStickerItem) stickerView.getCurrentSticker()).setTextSkew(-0.25f);
                    stickerView.invalidate();
                }
                else {
                    Toast.makeText(getActivity(),"please add text",Toast.LENGTH_SHORT).show();
                }
            }
        });
        underlineIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    ((TextStickerItem) stickerView.getCurrentSticker()).setUnderline(true);
                    stickerView.invalidate();
                }
                else {
                    Toast.makeText(getActivity(),"please add text",Toast.LENGTH_SHORT).show();
                }
            }
        });
        fontIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the font names in a dialog; the chosen name plus ".ttf" is loaded from the
                // app's assets, so a name "Serif" loads the asset "Serif.ttf".
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    final List<String> fonts = fontProvider.getFonts();
                    FontAdapter adapter = new FontAdapter(TextDialog.this.getActivity(), fonts, fontProvider);

                        new AlertDialog.Builder(TextDialog.this.getActivity()).setTitle("SELECT FONT").setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                            // This checks the field sticker, which is always assigned a
                            // TextStickerItem in this class, while the font goes to the view's
                            // current sticker.
                            if (sticker instanceof TextStickerItem) {
                                String assetPath = fonts.get(which) + ".ttf";
                                // Typeface.createFromAsset throws if no asset exists at that path.
                                Typeface tf = Typeface.createFromAsset(TextDialog.this.getActivity().getAssets(), assetPath);
                                ((TextStickerItem) stickerView.getCurrentSticker()).setTypeface(tf);
                                ((TextStickerItem) stickerView.getCurrentSticker()).resizeText();
                                stickerView.invalidate();

                            }}

                }).show();
                } else {
                    Toast.makeText(TextDialog.this.getActivity(), "please add text", Toast.LENGTH_SHORT).show();
                }
            }
        });
        colorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    // Opens a colour wheel starting at white; the picked colour is applied only on
                    // OK.
                    ColorPickerDialogBuilder.with(getActivity())
                            .setTitle("select color")
                            .initialColor(Color.WHITE)
                            .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                            .density(8)
                            .setPositiveButton("ok", new ColorPickerClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                    // Checked again because the current sticker may have changed
                                    // while the picker was open.
                                    if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                                        ((TextStickerItem) stickerView.getCurrentSticker()).setTextColor(selectedColor);
                                        stickerView.invalidate();
                                    }
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                // Cancel does nothing, so the sticker keeps its colour.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .build()
                            .show();
                }  else {
                    Toast.makeText(getActivity(), "please add text", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Unlike the shadow and opacity icons, this only shows the size panel and leaves the other
        // two panels as they were.
        sizeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    sizeLayout.setVisibility(View.VISIBLE);
                }
                else
                {   Toast.makeText(getActivity(),"please add text",Toast.LENGTH_SHORT).show();
                }
            }
        });


        sizeOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    // The OK buttons hide their panel only while a text sticker is current;
                    // otherwise the panel stays open and a toast appears.
                    sizeLayout.setVisibility(View.GONE);
                }
                else
                {   Toast.makeText(getActivity(),"please add text",Toast.LENGTH_SHORT).show();
                }
            }
        });
        shadowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    // Opening the shadow panel hides the opacity and size panels, so only one
                    // slider panel shows.
                    shadowLayout.setVisibility(View.VISIBLE);
                    opacityLayout.setVisibility(View.GONE);
                    sizeLayout.setVisibility(View.GONE);
                }
                else
                {   Toast.makeText(getActivity(),"please add text",Toast.LENGTH_SHORT).show();
                }
            }
        });
        shadowOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    shadowLayout.setVisibility(View.GONE);
                }
                else
                {   Toast.makeText(getActivity(),"please add text",Toast.LENGTH_SHORT).show();
                }
            }
        });
        opacityIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    // Same rule as the shadow icon: the other two panels are hidden.
                    opacityLayout.setVisibility(View.VISIBLE);
                    sizeLayout.setVisibility(View.GONE);
                    shadowLayout.setVisibility(View.GONE);
                }
                else
                {   Toast.makeText(getActivity(),"please add text",Toast.LENGTH_SHORT).show();
                }
            }
        });
        opacityOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    opacityLayout.setVisibility(View.GONE);
                }
                else
                {   Toast.makeText(getActivity(),"please add text",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Set to full before the listener is attached, so this starting value is not applied to
        // any sticker.
        opacityBar.setProgress(255);
        opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                 // The bar runs 0 to 255, the same range as alpha, so its maximum is full opacity.
                 ((TextStickerItem) stickerView.getCurrentSticker()).setAlpha(progress);
                 stickerView.invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        shadowBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    // Integer division gives a coarser radius: progress 100 gives 12, and any
                    // progress from 0 to 7 gives 0.
                    int radius = progress/8;
                    ((TextStickerItem) stickerView.getCurrentSticker()).setShadowRadius(radius);
                    stickerView.invalidate();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (stickerView.getCurrentSticker() instanceof TextStickerItem) {
                    float size = progress;
                    // Only values from 20 to 90 are applied. Outside that range the slider moves
                    // but the text keeps its last applied size, so moving to 15 or 95 changes
                    // nothing.
                    if (size >= 20 && size <= 90) {
                        ((TextStickerItem) stickerView.getCurrentSticker()).setTextSize(size);
                        stickerView.invalidate();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Returns the inflated root; every listener above refers to views found inside it.
        return v;
    }

}
