/*
 * Rebuilds objects from an Android Parcel, with one creator class serving many result types. The
 * kind fixed at construction picks both the branch createFromParcel takes and the array type
 * newArray allocates, so each kind must map to the same type in both switches. Most branches read
 * a length-bounded record: they take an end position, read int headers until the parcel position
 * reaches it, send each header's low 16 bits to the matching field, and build the result from
 * whatever was seen. Kinds 0, 14, 16, 18, 20 and 22 instead read one string and convert it with a
 * fromString method. Fields that never appear keep null, false or zero.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.internal.fido.zzgx;

import java.util.ArrayList;

// Shared creator for several parcelable types; kind selects the type that is read or allocated.
public final class TypedParcelCreator
  implements Parcelable.Creator
{
  /**
   * Selects the branch in both createFromParcel and newArray and never changes after construction.
   * Any value no case matches, such as 29 or -1, falls to the default branch, which yields
   * FlaggedBlob.
   */
  public final int kind;
  
  /**
   * Accepts any int without a range check, so an unknown kind quietly behaves as the default kind
   * rather than failing here.
   */
  public TypedParcelCreator(int kind) {
    this.kind = kind;
  }
  
  /**
   * Keeps no state between calls beyond the final kind, so one instance can read any number of
   * parcels in turn; every branch either returns or throws.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch (kind) {
    default: {
      // The value from P0 bounds the field loop below: reading stops as soon as the parcel
      // position reaches it, and the same value is handed to P once the loop ends.
      int end = com.bumptech.glide.c_2.P0(parcel);
      boolean flag = false;
      byte[] bytes = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // The cast to char keeps only the low 16 bits of the header as the field id. For example,
        // a header of 0x00080002 selects field 2, while the full header, high bits included, is
        // still what gets passed to the reading calls.
        switch ((char)header) {
        default: 
          // Ids with no case here are passed to K0 with the full header and are not stored, so the
          // loop moves on to the next header.
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        // If a field id occurs twice, the later read overwrites the earlier one; this holds in
        // every branch below.
        case 2: 
          bytes = com.bumptech.glide.c_2.B(header, parcel);
          break;
        case 1: 
          flag = com.bumptech.glide.c_2.s0(header, parcel);
        }
      }
      // Runs once the loop has reached the end bound and before the result object is built.
      com.bumptech.glide.c_2.P(end, parcel);
      // A missing byte field stays null and is passed on as null; otherwise the whole array,
      // offset 0 through its length, goes to zzgx.zzl. Example: a parcel holding only field 1 set
      // to true yields a FlaggedBlob built from true and null.
      return new FlaggedBlob(flag, (bytes == null) ? null : zzgx.zzl(bytes, 0, bytes.length));
    }
    // Two byte-array fields. Field 1 becomes the first constructor argument and field 2 the
    // second, and each is wrapped through zzgx.zzl only when it is present.
    case 28: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      byte[] first = null;
      byte[] second = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char)header) {
        default: 
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        case 2: 
          second = com.bumptech.glide.c_2.B(header, parcel);
          break;
        case 1: 
          first = com.bumptech.glide.c_2.B(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new ByteBlobPair((first == null) ? null : zzgx.zzl(first, 0, first.length), (second == null) ? null : zzgx.zzl(second, 0, second.length));
    }
    // Reads only field 1 as a boolean; any other id goes to K0, and if field 1 never appears the
    // flag stays false.
    case 27: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      boolean flag = false;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        if ((char)header != 1) {
          com.bumptech.glide.c_2.K0(header, parcel);
        } else {
          flag = com.bumptech.glide.c_2.s0(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new ActiveFlag(flag);
    }
    // Twelve nested parcelables with field ids 2 through 13, each read with its own type's
    // CREATOR. Field 1 has no case and so goes to K0 like any unknown id.
    case 26: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      PrimaryRecord primaryRecord = null;
      SecondaryRecord secondaryRecord = null;
      EnabledFlag enabledFlag = null;
      BooleanPayload booleanPayload = null;
      LongPayload longPayload = null;
      FlagPayload flagPayload = null;
      StateHolder stateHolder = null;
      TextPayload textPayload = null;
      ToggleFlag toggleFlag = null;
      ByteArrayListPayload byteArrayListPayload = null;
      SingleText singleText = null;
      ByteFieldsPayload byteFieldsPayload = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char)header) {
        default: 
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        case 13: 
          // The object from E is cast to the expected type, so a stored object of another class
          // would raise ClassCastException at this line.
          byteFieldsPayload = (ByteFieldsPayload)com.bumptech.glide.c_2.E(parcel, header, ByteFieldsPayload.CREATOR);
          break;
        case 12: 
          singleText = (SingleText)com.bumptech.glide.c_2.E(parcel, header, SingleText.CREATOR);
          break;
        case 11: 
          byteArrayListPayload = (ByteArrayListPayload)com.bumptech.glide.c_2.E(parcel, header, ByteArrayListPayload.CREATOR);
          break;
        case 10: 
          toggleFlag = (ToggleFlag)com.bumptech.glide.c_2.E(parcel, header, ToggleFlag.CREATOR);
          break;
        case 9: 
          textPayload = (TextPayload)com.bumptech.glide.c_2.E(parcel, header, TextPayload.CREATOR);
          break;
        case 8: 
          stateHolder = (StateHolder)com.bumptech.glide.c_2.E(parcel, header, StateHolder.CREATOR);
          break;
        case 7: 
          flagPayload = (FlagPayload)com.bumptech.glide.c_2.E(parcel, header, FlagPayload.CREATOR);
          break;
        case 6: 
          longPayload = (LongPayload)com.bumptech.glide.c_2.E(parcel, header, LongPayload.CREATOR);
          break;
        case 5: 
          booleanPayload = (BooleanPayload)com.bumptech.glide.c_2.E(parcel, header, BooleanPayload.CREATOR);
          break;
        case 4: 
          enabledFlag = (EnabledFlag)com.bumptech.glide.c_2.E(parcel, header, EnabledFlag.CREATOR);
          break;
        case 3: 
          secondaryRecord = (SecondaryRecord)com.bumptech.glide.c_2.E(parcel, header, SecondaryRecord.CREATOR);
          break;
        case 2: 
          primaryRecord = (PrimaryRecord)com.bumptech.glide.c_2.E(parcel, header, PrimaryRecord.CREATOR);
          break;
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      // Constructor arguments follow field order 2 to 13, and absent nested records are passed as
      // null.
      return new LargeRecord(primaryRecord, secondaryRecord, enabledFlag, booleanPayload, longPayload, flagPayload, stateHolder, textPayload, toggleFlag, byteArrayListPayload, singleText, byteFieldsPayload);
    }
    // Fields 1 to 4 are nested records and field 5 is a plain string. The nested types ItemList,
    // ByteBlobPair, ActiveFlag and FlaggedBlob are also the results of kinds 23, 28, 27 and the
    // default branch of this class.
    case 25: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      ItemList itemList = null;
      ByteBlobPair byteBlobPair = null;
      ActiveFlag activeFlag = null;
      FlaggedBlob flaggedBlob = null;
      String text = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char)header) {
        default: 
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        case 5: 
          text = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 4: 
          flaggedBlob = (FlaggedBlob)com.bumptech.glide.c_2.E(parcel, header, FlaggedBlob.CREATOR);
          break;
        case 3: 
          activeFlag = (ActiveFlag)com.bumptech.glide.c_2.E(parcel, header, ActiveFlag.CREATOR);
          break;
        case 2: 
          byteBlobPair = (ByteBlobPair)com.bumptech.glide.c_2.E(parcel, header, ByteBlobPair.CREATOR);
          break;
        case 1: 
          itemList = (ItemList)com.bumptech.glide.c_2.E(parcel, header, ItemList.CREATOR);
          break;
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new ComplexRecord(itemList, byteBlobPair, activeFlag, flaggedBlob, text);
    }
    // Field 1 is a plain int. Fields 2 and 3 are read as full ints but kept only as shorts.
    case 24: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      int value = 0;
      short first = 0;
      short second = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char)header) {
        default: 
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        case 3: 
          com.bumptech.glide.c_2.U0(parcel, header, 4);
          // The narrowing cast keeps the low 16 bits, so a stored 70000 becomes 4464 and a stored
          // 40000 becomes -25536.
          second = (short)parcel.readInt();
          break;
        case 2: 
          com.bumptech.glide.c_2.U0(parcel, header, 4);
          first = (short)parcel.readInt();
          break;
        case 1: 
          value = com.bumptech.glide.c_2.w0(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      // Arguments follow field order 1, 2, 3, and any absent field stays 0.
      return new ItemEntry(value, first, second);
    }
    // A single list field of ItemEntry elements. If field 1 never appears, ItemList receives null
    // rather than an empty list.
    case 23: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      ArrayList<ItemEntry> entries = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        if ((char)header != 1) {
          com.bumptech.glide.c_2.K0(header, parcel);
        } else {
          entries = com.bumptech.glide.c_2.J(parcel, header, ItemEntry.CREATOR);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new ItemList(entries);
    }
    // No field loop and no end bound here: the branch reads one string straight from the current
    // position.
    case 22: {
      String value = parcel.readString();
      try {
        return OptionName.fromString(value);
      } catch(OptionNameException e) {
        // createFromParcel cannot declare the checked OptionNameException, so it is wrapped in an
        // unchecked RuntimeException that keeps the original as its cause.
        throw new RuntimeException(e);
      }
    }
    // Same layout as kinds 1, 3, 4 and 27: one boolean in field 1, false when absent, here wrapped
    // as EnabledFlag.
    case 21: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      boolean flag = false;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        if ((char)header != 1) {
          com.bumptech.glide.c_2.K0(header, parcel);
        } else {
          flag = com.bumptech.glide.c_2.s0(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new EnabledFlag(flag);
    }
    // Reads one bare string and converts it, with the same wrapping rule for the checked exception
    // as kind 22.
    case 20: {
      String value = parcel.readString();
      try {
        return ExtensionName.fromString(value);
      } catch(ExtensionNameException e) {
        // The checked ExtensionNameException becomes an unchecked RuntimeException carrying it as
        // the cause.
        throw new RuntimeException(e);
      }
    }
    // Field ids start at 2 here, and field 1 goes to K0. Field 2 becomes the first string and
    // field 3 the second; either one may be null.
    case 19: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      String first = null;
      String second = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char)header) {
        default: 
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        case 3: 
          second = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 2: 
          first = com.bumptech.glide.c_2.F(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new StringPair(first, second);
    }
    // Reads one bare string for ScopeName.fromString, with no end bound and no header.
    case 18: {
      String value = parcel.readString();
      try {
        return ScopeName.fromString(value);
      } catch(ScopeNameException e) {
        // Wrapped for the same reason as the other name kinds: the creator method cannot throw a
        // checked exception.
        throw new RuntimeException(e);
      }
    }
    // One string in field 1, passed on as null when the field is absent.
    case 17: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      String text = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        if ((char)header != 1) {
          com.bumptech.glide.c_2.K0(header, parcel);
        } else {
          text = com.bumptech.glide.c_2.F(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new SingleText(text);
    }
    // Reads one bare string for ErrorCodeName, like the other name kinds, but with a null guard
    // first.
    case 16: {
      String value = parcel.readString();
      try {
        // Unlike the other string kinds, a null read is replaced by the empty string before
        // conversion, so fromString never receives null in this branch.
        String nonNullValue = (value != null) ? value : "";
        return ErrorCodeName.fromString(nonNullValue);
      } catch(ErrorCodeNameException e) {
        throw new RuntimeException(e);
      }
    }
    // One byte array in field 2 and three strings in fields 3, 4 and 5.
    case 15: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      byte[] bytes = null;
      String first = null;
      String second = null;
      String third = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char)header) {
        default: 
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        case 5: 
          third = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 4: 
          second = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 3: 
          first = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 2: 
          bytes = com.bumptech.glide.c_2.B(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      // The byte array from field 2 is passed last, after the strings from fields 3, 4 and 5, so
      // the argument order differs from the field order.
      return new TokenRecord(first, second, third, bytes);
    }
    // Reads one bare string for AlgorithmName; a null string is passed through unchanged, unlike
    // kind 16.
    case 14: {
      String value = parcel.readString();
      try {
        return AlgorithmName.fromString(value);
      } catch(AlgorithmNameException e) {
        throw new RuntimeException(e);
      }
    }
    // Three strings in fields 2, 3 and 4, passed to TripleText in that order; field 1 goes to K0.
    case 13: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      String first = null;
      String second = null;
      String third = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char)header) {
        default: 
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        case 4: 
          third = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 3: 
          second = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 2: 
          first = com.bumptech.glide.c_2.F(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new TripleText(first, second, third);
    }
    // Eleven fields with ids 2 to 12. The number, count and longValue fields are boxed, so an
    // absent field stays null instead of 0, and absence remains distinct from a stored zero.
    case 12: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      byte[] bytes = null;
      Double number = null;
      String firstText = null;
      ArrayList<TransportSet> transportSets = null;
      Integer count = null;
      StringPair stringPair = null;
      String secondText = null;
      LargeRecord largeRecord = null;
      Long longValue = null;
      String thirdText = null;
      ResultReceiver resultReceiver = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char)header) {
        default: 
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        case 12: 
          // The platform's own ResultReceiver is read through ResultReceiver.CREATOR, the same way
          // as the nested types of this package.
          resultReceiver = (ResultReceiver)com.bumptech.glide.c_2.E(parcel, header, ResultReceiver.CREATOR);
          break;
        case 11: 
          thirdText = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 10: 
          longValue = com.bumptech.glide.c_2.z0(header, parcel);
          break;
        case 9: 
          largeRecord = (LargeRecord)com.bumptech.glide.c_2.E(parcel, header, LargeRecord.CREATOR);
          break;
        case 8: 
          secondText = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 7: 
          stringPair = (StringPair)com.bumptech.glide.c_2.E(parcel, header, StringPair.CREATOR);
          break;
        case 6: 
          count = com.bumptech.glide.c_2.x0(header, parcel);
          break;
        case 5: 
          transportSets = com.bumptech.glide.c_2.J(parcel, header, TransportSet.CREATOR);
          break;
        case 4: 
          firstText = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 3: 
          number = com.bumptech.glide.c_2.u0(header, parcel);
          break;
        case 2: 
          bytes = com.bumptech.glide.c_2.B(header, parcel);
          break;
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      // Arguments follow field ids 2 to 12 in order, and each unset field is passed as null.
      return new ExtendedRecord(bytes, number, firstText, transportSets, count, stringPair, secondText, largeRecord, longValue, thirdText, resultReceiver);
    }
    // Field 2 is a string and field 3 a boxed Integer; both are null when absent.
    case 11: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      String name = null;
      Integer count = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char)header) {
        default: 
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        case 3: 
          count = com.bumptech.glide.c_2.x0(header, parcel);
          break;
        case 2: 
          name = com.bumptech.glide.c_2.F(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new NamedCount(name, count);
    }
    // Field 4 is a list of the library's Transport values, read with Transport.CREATOR. The
    // constructor takes the text from field 2 first, then the bytes from field 3, then the list.
    case 10: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      byte[] bytes = null;
      String text = null;
      ArrayList<Transport> transports = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char)header) {
        default: 
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        case 4: 
          transports = com.bumptech.glide.c_2.J(parcel, header, Transport.CREATOR);
          break;
        case 3: 
          bytes = com.bumptech.glide.c_2.B(header, parcel);
          break;
        case 2: 
          text = com.bumptech.glide.c_2.F(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new TransportSet(text, bytes, transports);
    }
    // Fields 1 to 8 feed SignedRecord in id order, with nested KeyRecord, DataRecord, Phase and
    // ComplexRecord values among them.
    case 9: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      String firstText = null;
      String secondText = null;
      byte[] bytes = null;
      KeyRecord keyRecord = null;
      DataRecord dataRecord = null;
      Phase phase = null;
      ComplexRecord complexRecord = null;
      String thirdText = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char)header) {
        default: 
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        case 9: 
          // read but not kept
          com.bumptech.glide.c_2.F(header, parcel);
          // Field 9 still goes through F, not K0, but its result is discarded, so this field never
          // reaches SignedRecord.
          break;
        case 8: 
          thirdText = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 7: 
          complexRecord = (ComplexRecord)com.bumptech.glide.c_2.E(parcel, header, ComplexRecord.CREATOR);
          break;
        case 6: 
          phase = (Phase)com.bumptech.glide.c_2.E(parcel, header, Phase.CREATOR);
          break;
        case 5: 
          dataRecord = (DataRecord)com.bumptech.glide.c_2.E(parcel, header, DataRecord.CREATOR);
          break;
        case 4: 
          keyRecord = (KeyRecord)com.bumptech.glide.c_2.E(parcel, header, KeyRecord.CREATOR);
          break;
        case 3: 
          bytes = com.bumptech.glide.c_2.B(header, parcel);
          break;
        case 2: 
          secondText = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 1: 
          firstText = com.bumptech.glide.c_2.F(header, parcel);
          break;
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new SignedRecord(firstText, secondText, bytes, keyRecord, dataRecord, phase, complexRecord, thirdText);
    }
    // The widest record here: thirteen fields with ids 2 to 14, including nested records, two
    // lists, a boxed Double and a boxed Integer.
    case 8: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      TripleText tripleText = null;
      TokenRecord tokenRecord = null;
      byte[] bytes = null;
      ArrayList<NamedCount> namedCounts = null;
      Double number = null;
      ArrayList<TransportSet> transportSets = null;
      StatusRecord statusRecord = null;
      Integer count = null;
      StringPair stringPair = null;
      String firstText = null;
      LargeRecord largeRecord = null;
      String secondText = null;
      ResultReceiver resultReceiver = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch ((char)header) {
        default: 
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        case 14: 
          resultReceiver = (ResultReceiver)com.bumptech.glide.c_2.E(parcel, header, ResultReceiver.CREATOR);
          break;
        case 13: 
          secondText = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 12: 
          largeRecord = (LargeRecord)com.bumptech.glide.c_2.E(parcel, header, LargeRecord.CREATOR);
          break;
        case 11: 
          firstText = com.bumptech.glide.c_2.F(header, parcel);
          break;
        case 10: 
          stringPair = (StringPair)com.bumptech.glide.c_2.E(parcel, header, StringPair.CREATOR);
          break;
        case 9: 
          count = com.bumptech.glide.c_2.x0(header, parcel);
          break;
        case 8: 
          // StatusRecord appears only in this branch; the other nested types here are also fields
          // of kinds 12 and 26.
          statusRecord = (StatusRecord)com.bumptech.glide.c_2.E(parcel, header, StatusRecord.CREATOR);
          break;
        case 7: 
          transportSets = com.bumptech.glide.c_2.J(parcel, header, TransportSet.CREATOR);
          break;
        case 6: 
          number = com.bumptech.glide.c_2.u0(header, parcel);
          break;
        case 5: 
          namedCounts = com.bumptech.glide.c_2.J(parcel, header, NamedCount.CREATOR);
          break;
        case 4: 
          bytes = com.bumptech.glide.c_2.B(header, parcel);
          break;
        case 3: 
          tokenRecord = (TokenRecord)com.bumptech.glide.c_2.E(parcel, header, TokenRecord.CREATOR);
          break;
        case 2: 
          tripleText = (TripleText)com.bumptech.glide.c_2.E(parcel, header, TripleText.CREATOR);
          break;
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      // Arguments follow field ids 2 to 14 in order, and unset fields pass null.
      return new CompositeRequest(tripleText, tokenRecord, bytes, namedCounts, number, transportSets, statusRecord, count, stringPair, firstText, largeRecord, secondText, resultReceiver);
    }
    // Field 1 holds an array of byte arrays, decoded inline here rather than through a single
    // reading call.
    case 7: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      byte[][] arrays = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        if ((char)header != 1) {
          com.bumptech.glide.c_2.K0(header, parcel);
        } else {
          // The value from A0 serves twice: first as the test for an empty field, then, added to
          // the start position, as the jump target once the elements are read.
          int size = com.bumptech.glide.c_2.A0(header, parcel);
          int start = parcel.dataPosition();
          // A zero size sets arrays to null, even if an earlier field 1 in the same record had
          // filled it.
          if (size == 0) {
            arrays = null;
          } else {
            // The first int gives the element count. A count of 2, for example, makes a two-slot
            // outer array filled by two createByteArray calls in order.
            int length = parcel.readInt();
            byte[][] read = new byte[length][];
            int index = 0;
            while (index < length) {
                read[index] = parcel.createByteArray();
                index = index+1;
            }
            // The position is set to the recorded start plus size rather than left where the last
            // element ended, so the next header is read from the field's declared end.
            parcel.setDataPosition(start + size);
            arrays = read;
          }
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new ByteArrayListPayload(arrays);
    }
    // Fields 1 to 3 are byte arrays wrapped through zzgx.zzl when present, and field 4 is an int
    // that becomes the last constructor argument.
    case 6: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      int value = 0;
      byte[] first = null;
      byte[] second = null;
      byte[] third = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // Holds the same low-16-bit field id as the other branches; the only difference is that it
        // is named before the switch.
        char field = (char)header;
        switch (field) {
        default: 
          com.bumptech.glide.c_2.K0(header, parcel);
          break;
        case 4: 
          value = com.bumptech.glide.c_2.w0(header, parcel);
          break;
        case 3: 
          third = com.bumptech.glide.c_2.B(header, parcel);
          break;
        case 2: 
          second = com.bumptech.glide.c_2.B(header, parcel);
          break;
        case 1: 
          first = com.bumptech.glide.c_2.B(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      // Absent byte fields pass null and an absent int passes 0, so ByteFieldsPayload can receive
      // four empty values from an empty record.
      return new ByteFieldsPayload((first == null) ? null : zzgx.zzl(first, 0, first.length), (second == null) ? null : zzgx.zzl(second, 0, second.length), (third == null) ? null : zzgx.zzl(third, 0, third.length), value);
    }
    // One string in field 1, null when absent, wrapped as TextPayload.
    case 5: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      String text = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        if ((char)header != 1) {
          com.bumptech.glide.c_2.K0(header, parcel);
        } else {
          text = com.bumptech.glide.c_2.F(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new TextPayload(text);
    }
    // One boolean in field 1 that defaults to false, wrapped as ToggleFlag.
    case 4: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      boolean flag = false;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        if ((char)header != 1) {
          com.bumptech.glide.c_2.K0(header, parcel);
        } else {
          flag = com.bumptech.glide.c_2.s0(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new ToggleFlag(flag);
    }
    // One boolean in field 1 that defaults to false, wrapped as FlagPayload; the layout is the
    // same as kinds 1, 4, 21 and 27.
    case 3: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      boolean flag = false;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        if ((char)header != 1) {
          com.bumptech.glide.c_2.K0(header, parcel);
        } else {
          flag = com.bumptech.glide.c_2.s0(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new FlagPayload(flag);
    }
    // The only branch that reads a primitive long. If field 1 is absent, the value stays 0L.
    case 2: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      long value = 0L;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        if ((char)header != 1) {
          com.bumptech.glide.c_2.K0(header, parcel);
        } else {
          value = com.bumptech.glide.c_2.y0(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new LongPayload(value);
    }
    // One boolean in field 1 that defaults to false, wrapped as BooleanPayload.
    case 1: {
      int end = com.bumptech.glide.c_2.P0(parcel);
      boolean flag = false;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        if ((char)header != 1) {
          com.bumptech.glide.c_2.K0(header, parcel);
        } else {
          flag = com.bumptech.glide.c_2.s0(header, parcel);
        }
      }
      com.bumptech.glide.c_2.P(end, parcel);
      return new BooleanPayload(flag);
    }
    // Reads one bare string for ProtocolName, with no null guard, unlike kind 16.
    case 0: {
      String value = parcel.readString();
      try {
        return ProtocolName.fromString(value);
      } catch(ProtocolNameException e) {
        // The checked ProtocolNameException is rethrown unchecked, with the original as its cause.
        throw new RuntimeException(e);
      }
    }
    }
  }
  
  /**
   * Returns an array of exactly the type createFromParcel builds for the same kind. Size goes
   * straight to the allocation, so a negative size throws NegativeArraySizeException.
   */
  @Override
  public final Object[] newArray(int size) {
    switch (kind) {
    default: 
      // Matches the default reader above: any kind outside 0 to 28 gets FlaggedBlob arrays.
      return new FlaggedBlob[size];
    case 28: 
      return new ByteBlobPair[size];
    case 27: 
      return new ActiveFlag[size];
    case 26: 
      return new LargeRecord[size];
    case 25: 
      return new ComplexRecord[size];
    case 24: 
      return new ItemEntry[size];
    case 23: 
      return new ItemList[size];
    case 22: 
      return new OptionName[size];
    case 21: 
      return new EnabledFlag[size];
    case 20: 
      return new ExtensionName[size];
    case 19: 
      return new StringPair[size];
    case 18: 
      return new ScopeName[size];
    case 17: 
      return new SingleText[size];
    case 16: 
      return new ErrorCodeName[size];
    case 15: 
      return new TokenRecord[size];
    case 14: 
      return new AlgorithmName[size];
    case 13: 
      return new TripleText[size];
    case 12: 
      return new ExtendedRecord[size];
    case 11: 
      return new NamedCount[size];
    case 10: 
      return new TransportSet[size];
    case 9: 
      return new SignedRecord[size];
    case 8: 
      return new CompositeRequest[size];
    case 7: 
      return new ByteArrayListPayload[size];
    case 6: 
      return new ByteFieldsPayload[size];
    case 5: 
      return new TextPayload[size];
    case 4: 
      return new ToggleFlag[size];
    case 3: 
      return new FlagPayload[size];
    case 2: 
      return new LongPayload[size];
    case 1: 
      return new BooleanPayload[size];
    case 0: 
      // Kind 0 pairs with the ProtocolName reader, closing the one-to-one mapping between the two
      // switches.
      return new ProtocolName[size];
    }
  }
}
