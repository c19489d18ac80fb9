/*
 * Nine ad display settings are held in final fields and written into a Parcel through static calls
 * on j5.f_2, one id per field. CREATOR is the Parcelable factory, built as n_2 with the argument
 * 3.
 */
package app.ads;

import B4.n_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdSettings extends a5.a_2 {
   public static final Parcelable.Creator<AdSettings> CREATOR = new n_2(3);
   public final boolean autoPlay;
   public final float aspectRatio;
   public final boolean clickToPlay;
   public final boolean customControls;
   public final String label;
   public final boolean muted;
   public final int orientation;
   public final boolean startMuted;
   public final boolean startPlaying;


   public AdSettings(boolean autoPlay, boolean muted, String label, boolean clickToPlay, float aspectRatio, int orientation, boolean startMuted, boolean customControls, boolean startPlaying) {
      this.autoPlay = autoPlay;
      this.muted = muted;
      this.label = label;
      this.clickToPlay = clickToPlay;
      this.aspectRatio = aspectRatio;
      this.orientation = orientation;
      this.startMuted = startMuted;
      this.customControls = customControls;
      this.startPlaying = startPlaying;
   }

   /**
    * This shorter form leaves label null and sets orientation to -1. Every other value is passed
    * through in the same order.
    */
   public AdSettings(boolean autoPlay, boolean muted, boolean clickToPlay, float aspectRatio, boolean startMuted, boolean customControls, boolean startPlaying) {
      this(autoPlay, muted, (String)null, clickToPlay, aspectRatio, -1, startMuted, customControls, startPlaying);
   }

   // Fields are written with ids 2 to 10 in constructor order
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The value from M0 is handed back to U0 after the last field. Any new field must be written
      // between these two calls.
      int header = j5.f_2.M0(20293, parcel);
      j5.f_2.Y0(parcel, 2, 4);
      // Booleans go out as ints, 1 for true and 0 for false, so whatever reads them must map them
      // back the same way.
      parcel.writeInt(this.autoPlay ? 1 : 0);
      j5.f_2.Y0(parcel, 3, 4);
      parcel.writeInt(this.muted ? 1 : 0);
      // The label has no Y0 call before it and is written through G0 instead. It may be null when
      // the shorter constructor was used.
      j5.f_2.G0(parcel, 4, this.label, false);
      j5.f_2.Y0(parcel, 5, 4);
      parcel.writeInt(this.clickToPlay ? 1 : 0);
      j5.f_2.Y0(parcel, 6, 4);
      parcel.writeFloat(this.aspectRatio);
      j5.f_2.Y0(parcel, 7, 4);
      // An orientation of -1 from the shorter constructor is written unchanged.
      parcel.writeInt(this.orientation);
      j5.f_2.Y0(parcel, 8, 4);
      parcel.writeInt(this.startMuted ? 1 : 0);
      j5.f_2.Y0(parcel, 9, 4);
      parcel.writeInt(this.customControls ? 1 : 0);
      j5.f_2.Y0(parcel, 10, 4);
      parcel.writeInt(this.startPlaying ? 1 : 0);
      j5.f_2.U0(header, parcel);
   }
}
