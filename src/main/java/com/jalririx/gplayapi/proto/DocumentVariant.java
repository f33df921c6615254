/*
 * Models one DocumentVariant record as an immutable protobuf message with thirteen fields. Scalar
 * and string fields record presence in a bit mask, rule holds a nested Rule, and the rest are
 * repeated lists of strings, TranslatedText, Offer, Document and Image values. Bytes enter through
 * PARSER, whose parsePartialFrom runs the private stream constructor; that constructor reads tag
 * after tag into the fields and seals every list it filled. The nested Builder keeps its own
 * copies of the fields and a differently laid out presence mask, and buildPartial translates both
 * into a new message. writeTo and getSerializedSize walk the fields in ascending field-number
 * order, and getSerializedSize and hashCode cache their results on the instance.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Protobuf type {@code DocumentVariant}
 */
public final class DocumentVariant
  extends GeneratedMessageV3
  implements DocumentVariantOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Each *_FIELD_NUMBER constant is the protobuf number of one field. writeTo and
     * getSerializedSize pair the field with this number on the wire, and hashCode mixes the number
     * in ahead of the field's value. The numbers run from 1 to 14, and no field uses number 8.
     */
    public static final int VARIATIONTYPE_FIELD_NUMBER = 1;
    /**
     * The value means something only while bit 0x1 of bitField0_ is set. An unset field stays 0,
     * and hasVariationType is the only way to tell it apart from an explicit 0.
     */
    private int variationType_;
    public static final int RULE_FIELD_NUMBER = 2;
    /**
     * Stays null until a Rule is read or copied in. getRule and getRuleOrBuilder return
     * Rule.getDefaultInstance() in place of null, so callers never receive null.
     */
    private Rule rule_;
    public static final int TITLE_FIELD_NUMBER = 3;
    /**
     * Holds either a String or the raw ByteString read from the wire. getTitle and getTitleBytes
     * swap it lazily to whichever form was asked for last, and the volatile modifier makes that
     * swapped reference visible to other threads reading the same message.
     */
    private volatile Object title_;
    public static final int SNIPPET_FIELD_NUMBER = 4;
    /**
     * Starts as the shared empty LazyStringArrayList. The parsing constructor swaps it for its own
     * list and ends by replacing that with an unmodifiable view, so the list readers receive
     * cannot be changed through this message.
     */
    private LazyStringList snippet_;
    public static final int RECENTCHANGES_FIELD_NUMBER = 5;
    private volatile Object recentChanges_;
    public static final int AUTOTRANSLATION_FIELD_NUMBER = 6;
    /**
     * Like offer_, child_, decoration_ and image_, this list starts as Collections.emptyList(). It
     * becomes an unmodifiable wrapper around a private ArrayList once parsing or
     * Builder.buildPartial fills it.
     */
    private List<TranslatedText> autoTranslation_;
    public static final int OFFER_FIELD_NUMBER = 7;
    private List<Offer> offer_;
    public static final int CHANNELID_FIELD_NUMBER = 9;
    private long channelId_;
    public static final int CHILD_FIELD_NUMBER = 10;
    private List<Document> child_;
    public static final int DECORATION_FIELD_NUMBER = 11;
    private List<Document> decoration_;
    public static final int IMAGE_FIELD_NUMBER = 12;
    private List<Image> image_;
    public static final int CATEGORYID_FIELD_NUMBER = 13;
    private LazyStringList categoryId_;
    public static final int SUBTITLE_FIELD_NUMBER = 14;
    private volatile Object subtitle_;
    /**
     * Presence mask of the message: 0x1 variationType, 0x2 rule, 0x4 title, 0x8 recentChanges,
     * 0x10 channelId, 0x20 subtitle. Repeated fields have no bit. The Builder numbers its bits
     * differently, and buildPartial translates between the two layouts.
     */
    private int bitField0_;
    /**
     * -1 means the answer has not been computed yet and 1 means initialized. isInitialized fills
     * this in on its first call and reads it back afterwards.
     */
    private byte memoizedIsInitialized = -1;

    // Use DocumentVariant.newBuilder() to construct.
    private DocumentVariant(GeneratedMessageV3.Builder<?> builder) {
        // Only Builder.buildPartial reaches this constructor, and it assigns every field directly
        // after the call returns. The superclass constructor takes the builder's unknown-field
        // set.
        super(builder);
    }

    /**
     * Gives every reference field an empty value, so getters on a fresh or default instance return
     * empty strings and empty lists rather than null. The parsing constructor runs this first,
     * which leaves fields absent from the input at these values.
     */
    private DocumentVariant() {
        title_ = "";
        snippet_ = LazyStringArrayList.EMPTY;
        recentChanges_ = "";
        autoTranslation_ = Collections.emptyList();
        offer_ = Collections.emptyList();
        child_ = Collections.emptyList();
        decoration_ = Collections.emptyList();
        image_ = Collections.emptyList();
        categoryId_ = LazyStringArrayList.EMPTY;
        subtitle_ = "";
    }

    @SuppressWarnings({"unused"})
    @Override
    protected Object newInstance(
      UnusedPrivateParameter unused) {
        // Lets the superclass obtain blank instances through the private no-argument constructor
        // without using the Builder.
        return new DocumentVariant();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private DocumentVariant(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
        // Starts from the empty state, so any field whose tag never appears in the input keeps its
        // default value and stays unmarked in bitField0_.
        this();
        // A null registry fails here with NullPointerException before any byte is consumed from
        // the input.
        Objects.requireNonNull(extensionRegistry);
        // Collects the fields whose tags the switch does not know. The finally block attaches them
        // to the message, which lets writeTo emit them again after the known fields.
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        // Local record of which list fields now hold a fresh list owned by this constructor. It
        // reuses the Builder's bit positions, for example 0x8 for snippet, 0x20 for
        // autoTranslation and 0x800 for categoryId, and the finally block uses it to decide which
        // lists to seal.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // A tag combines field number and wire type as number * 8 + type. readTag returns
                // 0 once the input is exhausted, and that value ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    break;
                // Tag 8 is field 1 with wire type 0, a varint (1 * 8 + 0). When the field appears
                // more than once, the last value wins.
                case 8:
                    {
                        bitField0_ |= 0x00000001;
                        variationType_ = input.readInt32();
                        break;
                    }
                // Tag 18 is field 2, length-delimited (2 * 8 + 2). If rule already appeared
                // earlier in the same input, the new Rule is merged into the earlier one instead
                // of replacing it: its set fields override and its lists append. Only then is the
                // bit marked.
                case 18:
                    {
                        Rule.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000002) != 0)) {
                            subBuilder = rule_.toBuilder();
                        }
                        rule_ = input.readMessage(Rule.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(rule_);
                            rule_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        break;
                    }
                // Tag 26 is field 3. The bytes are kept as a ByteString without checking their
                // UTF-8 encoding; decoding waits until getTitle is called.
                case 26:
                    {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        title_ = bs;
                        break;
                    }
                // Tag 34 is field 4, a repeated string. The first occurrence swaps the shared
                // empty list for a new LazyStringArrayList, and later occurrences append to it.
                // Three snippet entries in the input therefore give a three-element list in input
                // order.
                case 34:
                    {
                        ByteString bs = input.readBytes();
                        if (((mutable_bitField0_ & 0x00000008) == 0)) {
                            snippet_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        snippet_.add(bs);
                        break;
                    }
                // Tag 42 is field 5. The message mask puts recentChanges at 0x8, while the Builder
                // keeps it at 0x10.
                case 42:
                    {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        recentChanges_ = bs;
                        break;
                    }
                // Tag 50 is field 6. Each occurrence parses one length-delimited TranslatedText
                // with the same registry and appends it to a list created on the first occurrence.
                case 50:
                    {
                        if (((mutable_bitField0_ & 0x00000020) == 0)) {
                            autoTranslation_ = new ArrayList<TranslatedText>();
                            mutable_bitField0_ |= 0x00000020;
                        }
                        autoTranslation_.add(input.readMessage(TranslatedText.PARSER, extensionRegistry));
                        break;
                    }
                // Tag 58 is field 7. Each occurrence appends one Offer, in input order.
                case 58:
                    {
                        if (((mutable_bitField0_ & 0x00000040) == 0)) {
                            offer_ = new ArrayList<Offer>();
                            mutable_bitField0_ |= 0x00000040;
                        }
                        offer_.add(input.readMessage(Offer.PARSER, extensionRegistry));
                        break;
                    }
                // Tag 72 is field 9 as a varint (9 * 8 + 0). No case handles field 8, so such a
                // tag falls through to default and is kept among the unknown fields.
                case 72:
                    {
                        bitField0_ |= 0x00000010;
                        channelId_ = input.readInt64();
                        break;
                    }
                // Tag 82 is field 10. Each occurrence parses a whole nested Document and appends
                // it to child_.
                case 82:
                    {
                        if (((mutable_bitField0_ & 0x00000100) == 0)) {
                            child_ = new ArrayList<Document>();
                            mutable_bitField0_ |= 0x00000100;
                        }
                        child_.add(input.readMessage(Document.PARSER, extensionRegistry));
                        break;
                    }
                // Tag 90 is field 11. Each occurrence appends a Document to decoration_,
                // separately from child_, even though both lists hold the same type.
                case 90:
                    {
                        if (((mutable_bitField0_ & 0x00000200) == 0)) {
                            decoration_ = new ArrayList<Document>();
                            mutable_bitField0_ |= 0x00000200;
                        }
                        decoration_.add(input.readMessage(Document.PARSER, extensionRegistry));
                        break;
                    }
                // Tag 98 is field 12. Each occurrence appends one Image.
                case 98:
                    {
                        if (((mutable_bitField0_ & 0x00000400) == 0)) {
                            image_ = new ArrayList<Image>();
                            mutable_bitField0_ |= 0x00000400;
                        }
                        image_.add(input.readMessage(Image.PARSER, extensionRegistry));
                        break;
                    }
                // Tag 106 is field 13, a repeated string. It is stored as raw bytes, the same way
                // snippet is.
                case 106:
                    {
                        ByteString bs = input.readBytes();
                        if (((mutable_bitField0_ & 0x00000800) == 0)) {
                            categoryId_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000800;
                        }
                        categoryId_.add(bs);
                        break;
                    }
                // Tag 114 is field 14. Subtitle is recorded at bit 0x20 of the message mask.
                case 114:
                    {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000020;
                        subtitle_ = bs;
                        break;
                    }
                // Any other tag is handed to parseUnknownField, which records it in unknownFields.
                // A false return from that call stops the loop, just as tag 0 does.
                default:
                    {
                        if (!parseUnknownField(
                          input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The exception carries the partly filled message, so a caller such as
            // Builder.mergeFrom can still keep the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped the same way, so callers handle only
            // InvalidProtocolBufferException and still receive the partial message.
            throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(this);
        } finally {
            // Runs after success and failure alike. Even an unfinished message therefore exposes
            // only read-only lists and a built unknown-field set, and lists never touched keep
            // their shared empty defaults.
            if (((mutable_bitField0_ & 0x00000008) != 0)) {
                snippet_ = snippet_.getUnmodifiableView();
            }
            if (((mutable_bitField0_ & 0x00000020) != 0)) {
                autoTranslation_ = Collections.unmodifiableList(autoTranslation_);
            }
            if (((mutable_bitField0_ & 0x00000040) != 0)) {
                offer_ = Collections.unmodifiableList(offer_);
            }
            if (((mutable_bitField0_ & 0x00000100) != 0)) {
                child_ = Collections.unmodifiableList(child_);
            }
            if (((mutable_bitField0_ & 0x00000200) != 0)) {
                decoration_ = Collections.unmodifiableList(decoration_);
            }
            if (((mutable_bitField0_ & 0x00000400) != 0)) {
                image_ = Collections.unmodifiableList(image_);
            }
            if (((mutable_bitField0_ & 0x00000800) != 0)) {
                categoryId_ = categoryId_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from the shared descriptor tables. hashCode mixes its hash into
        // every message hash, so messages of different types with equal contents still hash apart.
        return GooglePlay.internal_static_DocumentVariant_descriptor;
    }

    @Override
    protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder; the binding is
        // completed on first use.
        return GooglePlay.internal_static_DocumentVariant_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                DocumentVariant.class,
                DocumentVariant.Builder.class);
    }

    /**
     * <code>optional int32 variationType = 1;</code>
     * @return Whether the variationType field is set.
     */
    @Override
    public boolean hasVariationType() {
        // Presence depends on the mask alone. A field set explicitly to 0 reports true, while an
        // unset field reports false, even though getVariationType returns 0 in both cases.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int32 variationType = 1;</code>
     * @return The variationType.
     */
    @Override
    public int getVariationType() {
        return variationType_;
    }

    /**
     * <code>optional .Rule rule = 2;</code>
     * @return Whether the rule field is set.
     */
    @Override
    public boolean hasRule() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional .Rule rule = 2;</code>
     * @return The rule.
     */
    @Override
    public Rule getRule() {
        Rule result = rule_;
        // Falls back to the default Rule when none is held, so callers can chain getters without
        // null checks; use hasRule to tell the two cases apart.
        return result == null ? Rule.getDefaultInstance() : result;
    }
    /**
     * <code>optional .Rule rule = 2;</code>
     */
    @Override
    public RuleOrBuilder getRuleOrBuilder() {
        Rule result = rule_;
        // A built message holds no nested builder, so the stored Rule itself serves as the
        // read-only view.
        return result == null ? Rule.getDefaultInstance() : result;
    }

    /**
     * <code>optional string title = 3;</code>
     * @return Whether the title field is set.
     */
    @Override
    public boolean hasTitle() {
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string title = 3;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
        // A String is returned directly. Otherwise the stored bytes are decoded, and the resulting
        // String replaces them only if the bytes are valid UTF-8. Malformed input therefore keeps
        // its original bytes for writeTo and is decoded again on every call.
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                title_ = s;
            }
            return s;
        }
    }
    /**
     * <code>optional string title = 3;</code>
     * @return The bytes for title.
     */
    @Override
    public ByteString
    getTitleBytes() {
        // The reverse conversion: a stored String is encoded once and the ByteString is cached in
        // its place. The field can flip between the two forms depending on which getter ran last,
        // and both forms serialize the same way.
        Object ref = title_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                (String) ref);
            title_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>repeated string snippet = 4;</code>
     * @return A list containing the snippet.
     */
    @Override
    public ProtocolStringList
    getSnippetList() {
        // Returns the field itself. After parsing it is either an unmodifiable view or the shared
        // empty list, so callers cannot change the message through it.
        return snippet_;
    }
    /**
     * <code>repeated string snippet = 4;</code>
     * @return The count of snippet.
     */
    @Override
    public int getSnippetCount() {
        return snippet_.size();
    }
    /**
     * <code>repeated string snippet = 4;</code>
     * @param index The index of the element to return.
     * @return The snippet at the given index.
     */
    @Override
    public String getSnippet(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to getSnippetCount() - 1.
        return snippet_.get(index);
    }
    /**
     * <code>repeated string snippet = 4;</code>
     * @param index The index of the value to return.
     * @return The bytes of the snippet at the given index.
     */
    @Override
    public ByteString
    getSnippetBytes(int index) {
        // Returns the element's bytes, encoding the element only if it is held as a String.
        return snippet_.getByteString(index);
    }

    /**
     * <code>optional string recentChanges = 5;</code>
     * @return Whether the recentChanges field is set.
     */
    @Override
    public boolean hasRecentChanges() {
        // Checks bit 0x8, the message-side position for field 5.
        return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string recentChanges = 5;</code>
     * @return The recentChanges.
     */
    @Override
    public String getRecentChanges() {
        // Uses the same lazy decode as getTitle: valid UTF-8 bytes are replaced by their String,
        // and invalid bytes are kept and decoded again on each call.
        Object ref = recentChanges_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                recentChanges_ = s;
            }
            return s;
        }
    }
    /**
     * <code>optional string recentChanges = 5;</code>
     * @return The bytes for recentChanges.
     */
    @Override
    public ByteString
    getRecentChangesBytes() {
        // Caches the UTF-8 encoding in place of the String, so later serialization does not encode
        // again.
        Object ref = recentChanges_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                (String) ref);
            recentChanges_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>repeated .TranslatedText autoTranslation = 6;</code>
     */
    @Override
    public List<TranslatedText> getAutoTranslationList() {
        // The list is returned as it is stored. After parsing or building it is already
        // unmodifiable.
        return autoTranslation_;
    }
    /**
     * <code>repeated .TranslatedText autoTranslation = 6;</code>
     */
    @Override
    public List<? extends TranslatedTextOrBuilder>
    getAutoTranslationOrBuilderList() {
        // The same list serves the OrBuilder view, because every TranslatedText is also a
        // TranslatedTextOrBuilder.
        return autoTranslation_;
    }
    /**
     * <code>repeated .TranslatedText autoTranslation = 6;</code>
     */
    @Override
    public int getAutoTranslationCount() {
        return autoTranslation_.size();
    }
    /**
     * <code>repeated .TranslatedText autoTranslation = 6;</code>
     */
    @Override
    public TranslatedText getAutoTranslation(int index) {
        // An index outside 0 to getAutoTranslationCount() - 1 throws IndexOutOfBoundsException.
        return autoTranslation_.get(index);
    }
    /**
     * <code>repeated .TranslatedText autoTranslation = 6;</code>
     */
    @Override
    public TranslatedTextOrBuilder getAutoTranslationOrBuilder(
        int index) {
        return autoTranslation_.get(index);
    }

    /**
     * <code>repeated .Offer offer = 7;</code>
     */
    @Override
    public List<Offer> getOfferList() {
        // Returns the stored, read-only list of offers in the order they were read or added.
        return offer_;
    }
    /**
     * <code>repeated .Offer offer = 7;</code>
     */
    @Override
    public List<? extends OfferOrBuilder>
    getOfferOrBuilderList() {
        // The same list object as getOfferList, typed for read-only access.
        return offer_;
    }
    /**
     * <code>repeated .Offer offer = 7;</code>
     */
    @Override
    public int getOfferCount() {
        return offer_.size();
    }
    /**
     * <code>repeated .Offer offer = 7;</code>
     */
    @Override
    public Offer getOffer(int index) {
        return offer_.get(index);
    }
    /**
     * <code>repeated .Offer offer = 7;</code>
     */
    @Override
    public OfferOrBuilder getOfferOrBuilder(
        int index) {
        return offer_.get(index);
    }

    /**
     * <pre>
     * tag 8 is missing
     * </pre>
     *
     * <code>optional int64 channelId = 9;</code>
     * @return Whether the channelId field is set.
     */
    @Override
    public boolean hasChannelId() {
        // Checks bit 0x10 of the message mask. The Builder keeps channelId at 0x80.
        return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * tag 8 is missing
     * </pre>
     *
     * <code>optional int64 channelId = 9;</code>
     * @return The channelId.
     */
    @Override
    public long getChannelId() {
        // Returns 0 when the field is unset; hasChannelId tells that apart from an explicit 0.
        return channelId_;
    }

    /**
     * <code>repeated .Document child = 10;</code>
     */
    @Override
    public List<Document> getChildList() {
        // Returns the stored read-only list of child documents; an empty list means none were
        // present.
        return child_;
    }
    /**
     * <code>repeated .Document child = 10;</code>
     */
    @Override
    public List<? extends DocumentOrBuilder>
    getChildOrBuilderList() {
        return child_;
    }
    /**
     * <code>repeated .Document child = 10;</code>
     */
    @Override
    public int getChildCount() {
        return child_.size();
    }
    /**
     * <code>repeated .Document child = 10;</code>
     */
    @Override
    public Document getChild(int index) {
        return child_.get(index);
    }
    /**
     * <code>repeated .Document child = 10;</code>
     */
    @Override
    public DocumentOrBuilder getChildOrBuilder(
        int index) {
        return child_.get(index);
    }

    /**
     * <code>repeated .Document decoration = 11;</code>
     */
    @Override
    public List<Document> getDecorationList() {
        // decoration_ is kept separate from child_ even though both hold Document values, and each
        // is written under its own field number.
        return decoration_;
    }
    /**
     * <code>repeated .Document decoration = 11;</code>
     */
    @Override
    public List<? extends DocumentOrBuilder>
    getDecorationOrBuilderList() {
        return decoration_;
    }
    /**
     * <code>repeated .Document decoration = 11;</code>
     */
    @Override
    public int getDecorationCount() {
        return decoration_.size();
    }
    /**
     * <code>repeated .Document decoration = 11;</code>
     */
    @Override
    public Document getDecoration(int index) {
        return decoration_.get(index);
    }
    /**
     * <code>repeated .Document decoration = 11;</code>
     */
    @Override
    public DocumentOrBuilder getDecorationOrBuilder(
        int index) {
        return decoration_.get(index);
    }

    /**
     * <code>repeated .Image image = 12;</code>
     */
    @Override
    public List<Image> getImageList() {
        // Returns the stored read-only list of images in input order.
        return image_;
    }
    /**
     * <code>repeated .Image image = 12;</code>
     */
    @Override
    public List<? extends ImageOrBuilder>
    getImageOrBuilderList() {
        return image_;
    }
    /**
     * <code>repeated .Image image = 12;</code>
     */
    @Override
    public int getImageCount() {
        return image_.size();
    }
    /**
     * <code>repeated .Image image = 12;</code>
     */
    @Override
    public Image getImage(int index) {
        return image_.get(index);
    }
    /**
     * <code>repeated .Image image = 12;</code>
     */
    @Override
    public ImageOrBuilder getImageOrBuilder(
        int index) {
        return image_.get(index);
    }

    /**
     * <code>repeated string categoryId = 13;</code>
     * @return A list containing the categoryId.
     */
    @Override
    public ProtocolStringList
    getCategoryIdList() {
        // Returns the stored list, already an unmodifiable view or the shared empty list.
        return categoryId_;
    }
    /**
     * <code>repeated string categoryId = 13;</code>
     * @return The count of categoryId.
     */
    @Override
    public int getCategoryIdCount() {
        return categoryId_.size();
    }
    /**
     * <code>repeated string categoryId = 13;</code>
     * @param index The index of the element to return.
     * @return The categoryId at the given index.
     */
    @Override
    public String getCategoryId(int index) {
        // Decodes the element from bytes if it was stored that way by the parser.
        return categoryId_.get(index);
    }
    /**
     * <code>repeated string categoryId = 13;</code>
     * @param index The index of the value to return.
     * @return The bytes of the categoryId at the given index.
     */
    @Override
    public ByteString
    getCategoryIdBytes(int index) {
        return categoryId_.getByteString(index);
    }

    /**
     * <code>optional string subtitle = 14;</code>
     * @return Whether the subtitle field is set.
     */
    @Override
    public boolean hasSubtitle() {
        // Checks bit 0x20, the message-side position for field 14. The Builder keeps subtitle at
        // 0x1000.
        return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional string subtitle = 14;</code>
     * @return The subtitle.
     */
    @Override
    public String getSubtitle() {
        // Uses the same lazy decode as getTitle: the String is cached only when the stored bytes
        // are valid UTF-8.
        Object ref = subtitle_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                subtitle_ = s;
            }
            return s;
        }
    }
    /**
     * <code>optional string subtitle = 14;</code>
     * @return The bytes for subtitle.
     */
    @Override
    public ByteString
    getSubtitleBytes() {
        Object ref = subtitle_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                (String) ref);
            subtitle_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final boolean isInitialized() {
        // No field of this type is required, so there is nothing to check. The first call stores
        // 1, and later calls return true from the cached byte.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
      throws IOException {
        // Writes fields in ascending field number, checking presence for each one. Unset optional
        // fields write nothing, and repeated fields write one tagged entry per element, so an
        // empty list adds no bytes.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeInt32(1, variationType_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            // getRule is used rather than rule_, so even a present field never hands null to
            // writeMessage.
            output.writeMessage(2, getRule());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            // writeString accepts either stored form: a ByteString is written byte for byte, and a
            // String is encoded as UTF-8 first.
            GeneratedMessageV3.writeString(output, 3, title_);
        }
        for (int i = 0; i < snippet_.size(); i++) {
            // getRaw yields each element in its stored form, so byte-held entries are written
            // without first being decoded to String.
            GeneratedMessageV3.writeString(output, 4, snippet_.getRaw(i));
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            GeneratedMessageV3.writeString(output, 5, recentChanges_);
        }
        for (int i = 0; i < autoTranslation_.size(); i++) {
            output.writeMessage(6, autoTranslation_.get(i));
        }
        for (int i = 0; i < offer_.size(); i++) {
            output.writeMessage(7, offer_.get(i));
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            output.writeInt64(9, channelId_);
        }
        for (int i = 0; i < child_.size(); i++) {
            output.writeMessage(10, child_.get(i));
        }
        for (int i = 0; i < decoration_.size(); i++) {
            output.writeMessage(11, decoration_.get(i));
        }
        for (int i = 0; i < image_.size(); i++) {
            output.writeMessage(12, image_.get(i));
        }
        for (int i = 0; i < categoryId_.size(); i++) {
            GeneratedMessageV3.writeString(output, 13, categoryId_.getRaw(i));
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            GeneratedMessageV3.writeString(output, 14, subtitle_);
        }
        // Unknown fields kept from parsing are appended after all the known ones, so data this
        // class does not understand survives a read and write cycle.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. Once computed, the size is cached, which is sound because the
        // message cannot change after construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream
              .computeInt32Size(1, variationType_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream
              .computeMessageSize(2, getRule());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += GeneratedMessageV3.computeStringSize(3, title_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < snippet_.size(); i++) {
                // computeStringSizeNoTag counts the varint length prefix plus the encoded bytes.
                // The tag bytes are added separately below.
                dataSize += computeStringSizeNoTag(snippet_.getRaw(i));
            }
            size += dataSize;
            // Field 4 with wire type 2 has tag 34, which fits in a single varint byte, so each
            // element costs one tag byte. For snippet entries "ab" and "c": data = (1 + 2) + (1 +
            // 1) = 5, plus 2 tag bytes, giving 7.
            size += 1 * getSnippetList().size();
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += GeneratedMessageV3.computeStringSize(5, recentChanges_);
        }
        for (int i = 0; i < autoTranslation_.size(); i++) {
            // Each nested message adds its tag, its length prefix and its own serialized size.
            size += CodedOutputStream
              .computeMessageSize(6, autoTranslation_.get(i));
        }
        for (int i = 0; i < offer_.size(); i++) {
            size += CodedOutputStream
              .computeMessageSize(7, offer_.get(i));
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += CodedOutputStream
              .computeInt64Size(9, channelId_);
        }
        for (int i = 0; i < child_.size(); i++) {
            size += CodedOutputStream
              .computeMessageSize(10, child_.get(i));
        }
        for (int i = 0; i < decoration_.size(); i++) {
            size += CodedOutputStream
              .computeMessageSize(11, decoration_.get(i));
        }
        for (int i = 0; i < image_.size(); i++) {
            size += CodedOutputStream
              .computeMessageSize(12, image_.get(i));
        }
        {
            int dataSize = 0;
            for (int i = 0; i < categoryId_.size(); i++) {
                dataSize += computeStringSizeNoTag(categoryId_.getRaw(i));
            }
            size += dataSize;
            // Tag 106 for field 13 is below 128 as well, so each categoryId element again costs
            // exactly one tag byte.
            size += 1 * getCategoryIdList().size();
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            size += GeneratedMessageV3.computeStringSize(14, subtitle_);
        }
        size += unknownFields.getSerializedSize();
        // Stored so that writeTo and repeated size queries do not recompute nested sizes.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity is the fast path.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DocumentVariant)) {
            // Objects of any other type are handed to the superclass comparison.
            return super.equals(obj);
        }
        DocumentVariant other = (DocumentVariant) obj;

        // Presence is compared before value, so an unset field and a field set to its default
        // value make two messages unequal.
        if (hasVariationType() != other.hasVariationType()) {
            return false;
        }
        if (hasVariationType()) {
            if (getVariationType()
                != other.getVariationType()) {
                return false;
            }
        }
        if (hasRule() != other.hasRule()) {
            return false;
        }
        if (hasRule()) {
            if (!getRule()
                .equals(other.getRule())) {
                return false;
            }
        }
        if (hasTitle() != other.hasTitle()) {
            return false;
        }
        if (hasTitle()) {
            if (!getTitle()
                .equals(other.getTitle())) {
                return false;
            }
        }
        // Lists are compared element by element in order. Two empty lists match, and the same
        // entries in a different order do not.
        if (!getSnippetList()
            .equals(other.getSnippetList())) {
            return false;
        }
        if (hasRecentChanges() != other.hasRecentChanges()) {
            return false;
        }
        if (hasRecentChanges()) {
            if (!getRecentChanges()
                .equals(other.getRecentChanges())) {
                return false;
            }
        }
        if (!getAutoTranslationList()
            .equals(other.getAutoTranslationList())) {
            return false;
        }
        if (!getOfferList()
            .equals(other.getOfferList())) {
            return false;
        }
        if (hasChannelId() != other.hasChannelId()) {
            return false;
        }
        if (hasChannelId()) {
            // channelId is compared with != because it is a primitive long.
            if (getChannelId()
                != other.getChannelId()) {
                return false;
            }
        }
        if (!getChildList()
            .equals(other.getChildList())) {
            return false;
        }
        if (!getDecorationList()
            .equals(other.getDecorationList())) {
            return false;
        }
        if (!getImageList()
            .equals(other.getImageList())) {
            return false;
        }
        if (!getCategoryIdList()
            .equals(other.getCategoryIdList())) {
            return false;
        }
        if (hasSubtitle() != other.hasSubtitle()) {
            return false;
        }
        if (hasSubtitle()) {
            if (!getSubtitle()
                .equals(other.getSubtitle())) {
                return false;
            }
        }
        // Unknown fields are compared as well, so two messages with equal known fields but
        // different unrecognised data are not equal.
        return unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not yet computed. A hash that happens to work out to 0 is
        // therefore recomputed on each call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and folds in the descriptor hash with 19. Each present field, or non-empty
        // list, then folds in its field number with 37 and its value hash with 53, and the unknown
        // fields are folded in last with 29. Fields that do not count for equals do not count here
        // either.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasVariationType()) {
            hash = (37 * hash) + VARIATIONTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getVariationType();
        }
        if (hasRule()) {
            hash = (37 * hash) + RULE_FIELD_NUMBER;
            hash = (53 * hash) + getRule().hashCode();
        }
        if (hasTitle()) {
            hash = (37 * hash) + TITLE_FIELD_NUMBER;
            hash = (53 * hash) + getTitle().hashCode();
        }
        if (getSnippetCount() > 0) {
            hash = (37 * hash) + SNIPPET_FIELD_NUMBER;
            hash = (53 * hash) + getSnippetList().hashCode();
        }
        if (hasRecentChanges()) {
            hash = (37 * hash) + RECENTCHANGES_FIELD_NUMBER;
            hash = (53 * hash) + getRecentChanges().hashCode();
        }
        if (getAutoTranslationCount() > 0) {
            hash = (37 * hash) + AUTOTRANSLATION_FIELD_NUMBER;
            hash = (53 * hash) + getAutoTranslationList().hashCode();
        }
        if (getOfferCount() > 0) {
            hash = (37 * hash) + OFFER_FIELD_NUMBER;
            hash = (53 * hash) + getOfferList().hashCode();
        }
        if (hasChannelId()) {
            hash = (37 * hash) + CHANNELID_FIELD_NUMBER;
            // Internal.hashLong folds the 64-bit value into an int hash.
            hash = (53 * hash) + Internal.hashLong(
                getChannelId());
        }
        if (getChildCount() > 0) {
            hash = (37 * hash) + CHILD_FIELD_NUMBER;
            hash = (53 * hash) + getChildList().hashCode();
        }
        if (getDecorationCount() > 0) {
            hash = (37 * hash) + DECORATION_FIELD_NUMBER;
            hash = (53 * hash) + getDecorationList().hashCode();
        }
        if (getImageCount() > 0) {
            hash = (37 * hash) + IMAGE_FIELD_NUMBER;
            hash = (53 * hash) + getImageList().hashCode();
        }
        if (getCategoryIdCount() > 0) {
            hash = (37 * hash) + CATEGORYID_FIELD_NUMBER;
            hash = (53 * hash) + getCategoryIdList().hashCode();
        }
        if (hasSubtitle()) {
            hash = (37 * hash) + SUBTITLE_FIELD_NUMBER;
            hash = (53 * hash) + getSubtitle().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each in-memory parseFrom overload hands the data to PARSER. Malformed bytes are reported as
     * InvalidProtocolBufferException.
     */
    public static DocumentVariant parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static DocumentVariant parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DocumentVariant parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static DocumentVariant parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DocumentVariant parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static DocumentVariant parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException, so plain I/O errors reach the caller
     * as IOException rather than wrapped.
     */
    public static DocumentVariant parseFrom(InputStream input)
      throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static DocumentVariant parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * one after another can be read back in turn from one stream.
     */
    public static DocumentVariant parseDelimitedFrom(InputStream input)
      throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static DocumentVariant parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parses from a CodedInputStream the caller already owns, reading until the end of its current
     * limit.
     */
    public static DocumentVariant parseFrom(
      CodedInputStream input)
      throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static DocumentVariant parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns an empty Builder for this type.
        return newBuilder();
    }
    public static Builder newBuilder() {
        // Starts from the default instance, which toBuilder maps to a fresh, empty Builder without
        // merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DocumentVariant prototype) {
        // Copies the prototype's present fields and its lists into the new builder through
        // mergeFrom(DocumentVariant).
        return DEFAULT_INSTANCE.toBuilder()
          .mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a bare Builder is returned; any other
        // message is merged in field by field.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
    }

    @SuppressWarnings("RedundantSuppression")
    @Override
    protected Builder newBuilderForType(
      BuilderParent parent) {
        // Creates a builder attached to a parent builder, used when this message is edited in
        // place as a field of another message.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code DocumentVariant}
     */
    public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:DocumentVariant)
      DocumentVariantOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_DocumentVariant_descriptor;
        }

        @Override
        protected FieldAccessorTable
          internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_DocumentVariant_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    DocumentVariant.class,
                    DocumentVariant.Builder.class);
        }

        // Construct using DocumentVariant.newBuilder()
        private Builder() {
            // Field builders for the message-typed fields are created here only when
            // alwaysUseFieldBuilders is set; otherwise each one appears on first demand.
            maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // Each get*FieldBuilder call moves its current value or list into the new field
            // builder.
            if (DocumentVariant.alwaysUseFieldBuilders) {
                getRuleFieldBuilder();
                getAutoTranslationFieldBuilder();
                getOfferFieldBuilder();
                getChildFieldBuilder();
                getDecorationFieldBuilder();
                getImageFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets each field and its Builder mask bit. Message fields that already have a field
            // builder are cleared through it, and that builder stays in place.
            super.clear();
            variationType_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            if (ruleBuilder_ == null) {
                rule_ = null;
            } else {
                ruleBuilder_.clear();
            }
            // The rule bit is cleared on both branches, so hasRule reports false afterwards either
            // way.
            bitField0_ = (bitField0_ & ~0x00000002);
            title_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            snippet_ =
              LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000008);
            recentChanges_ = "";
            // recentChanges sits at bit 0x10 in the Builder, just above the snippet mutability bit
            // 0x8.
            bitField0_ = (bitField0_ & ~0x00000010);
            if (autoTranslationBuilder_ == null) {
                autoTranslation_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000020);
            } else {
                autoTranslationBuilder_.clear();
            }
            if (offerBuilder_ == null) {
                offer_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000040);
            } else {
                offerBuilder_.clear();
            }
            channelId_ = 0L;
            // channelId sits at 0x80 in the Builder; buildPartial maps it to 0x10 in the message.
            bitField0_ = (bitField0_ & ~0x00000080);
            if (childBuilder_ == null) {
                child_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000100);
            } else {
                childBuilder_.clear();
            }
            if (decorationBuilder_ == null) {
                decoration_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000200);
            } else {
                decorationBuilder_.clear();
            }
            if (imageBuilder_ == null) {
                image_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000400);
            } else {
                imageBuilder_.clear();
            }
            categoryId_ =
              LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000800);
            subtitle_ = "";
            // subtitle sits at 0x1000 in the Builder; buildPartial maps it to 0x20 in the message.
            bitField0_ = (bitField0_ & ~0x00001000);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_DocumentVariant_descriptor;
        }

        @Override
        public DocumentVariant getDefaultInstanceForType() {
            // The same shared default instance that getDefaultInstance returns.
            return DocumentVariant.getDefaultInstance();
        }

        @Override
        public DocumentVariant build() {
            // The message's isInitialized has no check that can fail, so build and buildPartial
            // return the same result for this type.
            DocumentVariant result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public DocumentVariant buildPartial() {
            // Copies every field into a new message and translates Builder bits into message bits:
            // 0x10 becomes 0x8, 0x80 becomes 0x10 and 0x1000 becomes 0x20, while list bits are
            // dropped. For example, builder mask 0x1085 (variationType, title, channelId,
            // subtitle) gives message mask 0x1 + 0x4 + 0x10 + 0x20 = 0x35.
            DocumentVariant result = new DocumentVariant(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.variationType_ = variationType_;
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                if (ruleBuilder_ == null) {
                    result.rule_ = rule_;
                } else {
                    // A field builder yields its current Rule through build().
                    result.rule_ = ruleBuilder_.build();
                }
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                to_bitField0_ |= 0x00000004;
            }
            // title_ is copied whether or not its bit is set. Without the bit, the copied value is
            // simply never written out.
            result.title_ = title_;
            // The list is sealed and handed over without copying. Clearing the mutable bit makes
            // the next edit on this builder copy the list first, so the built message never sees
            // later changes.
            if (((bitField0_ & 0x00000008) != 0)) {
                snippet_ = snippet_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000008);
            }
            result.snippet_ = snippet_;
            // Builder bit 0x10 for recentChanges becomes message bit 0x8.
            if (((from_bitField0_ & 0x00000010) != 0)) {
                to_bitField0_ |= 0x00000008;
            }
            result.recentChanges_ = recentChanges_;
            if (autoTranslationBuilder_ == null) {
                if (((bitField0_ & 0x00000020) != 0)) {
                    autoTranslation_ = Collections.unmodifiableList(autoTranslation_);
                    bitField0_ = (bitField0_ & ~0x00000020);
                }
                result.autoTranslation_ = autoTranslation_;
            } else {
                // With a field builder in use, the list is produced from its element builders.
                result.autoTranslation_ = autoTranslationBuilder_.build();
            }
            if (offerBuilder_ == null) {
                if (((bitField0_ & 0x00000040) != 0)) {
                    offer_ = Collections.unmodifiableList(offer_);
                    bitField0_ = (bitField0_ & ~0x00000040);
                }
                result.offer_ = offer_;
            } else {
                result.offer_ = offerBuilder_.build();
            }
            // Builder bit 0x80 becomes message bit 0x10, and the value is copied only when
            // present.
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.channelId_ = channelId_;
                to_bitField0_ |= 0x00000010;
            }
            if (childBuilder_ == null) {
                if (((bitField0_ & 0x00000100) != 0)) {
                    child_ = Collections.unmodifiableList(child_);
                    bitField0_ = (bitField0_ & ~0x00000100);
                }
                result.child_ = child_;
            } else {
                result.child_ = childBuilder_.build();
            }
            if (decorationBuilder_ == null) {
                if (((bitField0_ & 0x00000200) != 0)) {
                    decoration_ = Collections.unmodifiableList(decoration_);
                    bitField0_ = (bitField0_ & ~0x00000200);
                }
                result.decoration_ = decoration_;
            } else {
                result.decoration_ = decorationBuilder_.build();
            }
            if (imageBuilder_ == null) {
                if (((bitField0_ & 0x00000400) != 0)) {
                    image_ = Collections.unmodifiableList(image_);
                    bitField0_ = (bitField0_ & ~0x00000400);
                }
                result.image_ = image_;
            } else {
                result.image_ = imageBuilder_.build();
            }
            if (((bitField0_ & 0x00000800) != 0)) {
                categoryId_ = categoryId_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000800);
            }
            result.categoryId_ = categoryId_;
            // Builder bit 0x1000 becomes message bit 0x20 for subtitle.
            if (((from_bitField0_ & 0x00001000) != 0)) {
                to_bitField0_ |= 0x00000020;
            }
            result.subtitle_ = subtitle_;
            // Only the translated presence bits reach the message; list mutability bits never do.
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        @Override
        public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
          Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this same type go through the typed merge below. Any other message goes
            // through the superclass's reflective, field-by-field merge.
            if (other instanceof DocumentVariant) {
                return mergeFrom((DocumentVariant)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(DocumentVariant other) {
            // Merging the default instance cannot change anything, so the method returns at once.
            if (other == DocumentVariant.getDefaultInstance()) {
                return this;
            }
            if (other.hasVariationType()) {
                setVariationType(other.getVariationType());
            }
            if (other.hasRule()) {
                // The Rule contents are combined rather than replaced; see mergeRule.
                mergeRule(other.getRule());
            }
            if (other.hasTitle()) {
                bitField0_ |= 0x00000004;
                // Copies the stored form as it is, String or ByteString, without decoding it.
                title_ = other.title_;
                onChanged();
            }
            // Repeated fields append. Merging a builder holding snippets [a] with a message
            // holding [b, c] gives [a, b, c]. When this list is empty, the other message's
            // read-only list is shared and the mutable bit cleared, so a later edit copies it
            // before changing it.
            if (!other.snippet_.isEmpty()) {
                if (snippet_.isEmpty()) {
                    snippet_ = other.snippet_;
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    ensureSnippetIsMutable();
                    snippet_.addAll(other.snippet_);
                }
                onChanged();
            }
            if (other.hasRecentChanges()) {
                // Builder bit 0x10 marks recentChanges present.
                bitField0_ |= 0x00000010;
                recentChanges_ = other.recentChanges_;
                onChanged();
            }
            if (autoTranslationBuilder_ == null) {
                // Without a field builder, autoTranslation uses the same share-or-append rule as
                // snippet.
                if (!other.autoTranslation_.isEmpty()) {
                    if (autoTranslation_.isEmpty()) {
                        autoTranslation_ = other.autoTranslation_;
                        bitField0_ = (bitField0_ & ~0x00000020);
                    } else {
                        ensureAutoTranslationIsMutable();
                        autoTranslation_.addAll(other.autoTranslation_);
                    }
                    onChanged();
                }
            } else {
                // If a field builder exists but is empty, it is disposed and the other message's
                // list is shared directly; a field builder is recreated only when
                // alwaysUseFieldBuilders requires one. A non-empty field builder receives the
                // other messages by addAllMessages.
                if (!other.autoTranslation_.isEmpty()) {
                    if (autoTranslationBuilder_.isEmpty()) {
                        autoTranslationBuilder_.dispose();
                        autoTranslationBuilder_ = null;
                        autoTranslation_ = other.autoTranslation_;
                        bitField0_ = (bitField0_ & ~0x00000020);
                        autoTranslationBuilder_ =
                          DocumentVariant.alwaysUseFieldBuilders
                             ? getAutoTranslationFieldBuilder()
                             : null;
                    } else {
                        autoTranslationBuilder_.addAllMessages(other.autoTranslation_);
                    }
                }
            }
            if (offerBuilder_ == null) {
                if (!other.offer_.isEmpty()) {
                    if (offer_.isEmpty()) {
                        offer_ = other.offer_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                    } else {
                        ensureOfferIsMutable();
                        offer_.addAll(other.offer_);
                    }
                    onChanged();
                }
            } else {
                if (!other.offer_.isEmpty()) {
                    if (offerBuilder_.isEmpty()) {
                        offerBuilder_.dispose();
                        offerBuilder_ = null;
                        offer_ = other.offer_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                        offerBuilder_ =
                          DocumentVariant.alwaysUseFieldBuilders
                             ? getOfferFieldBuilder()
                             : null;
                    } else {
                        offerBuilder_.addAllMessages(other.offer_);
                    }
                }
            }
            if (other.hasChannelId()) {
                // setChannelId marks bit 0x80 as well as copying the value.
                setChannelId(other.getChannelId());
            }
            if (childBuilder_ == null) {
                if (!other.child_.isEmpty()) {
                    if (child_.isEmpty()) {
                        child_ = other.child_;
                        bitField0_ = (bitField0_ & ~0x00000100);
                    } else {
                        ensureChildIsMutable();
                        child_.addAll(other.child_);
                    }
                    onChanged();
                }
            } else {
                if (!other.child_.isEmpty()) {
                    if (childBuilder_.isEmpty()) {
                        childBuilder_.dispose();
                        childBuilder_ = null;
                        child_ = other.child_;
                        bitField0_ = (bitField0_ & ~0x00000100);
                        childBuilder_ =
                          DocumentVariant.alwaysUseFieldBuilders
                             ? getChildFieldBuilder()
                             : null;
                    } else {
                        childBuilder_.addAllMessages(other.child_);
                    }
                }
            }
            if (decorationBuilder_ == null) {
                if (!other.decoration_.isEmpty()) {
                    if (decoration_.isEmpty()) {
                        decoration_ = other.decoration_;
                        bitField0_ = (bitField0_ & ~0x00000200);
                    } else {
                        ensureDecorationIsMutable();
                        decoration_.addAll(other.decoration_);
                    }
                    onChanged();
                }
            } else {
                if (!other.decoration_.isEmpty()) {
                    if (decorationBuilder_.isEmpty()) {
                        decorationBuilder_.dispose();
                        decorationBuilder_ = null;
                        decoration_ = other.decoration_;
                        bitField0_ = (bitField0_ & ~0x00000200);
                        decorationBuilder_ =
                          DocumentVariant.alwaysUseFieldBuilders
                             ? getDecorationFieldBuilder()
                             : null;
                    } else {
                        decorationBuilder_.addAllMessages(other.decoration_);
                    }
                }
            }
            if (imageBuilder_ == null) {
                if (!other.image_.isEmpty()) {
                    if (image_.isEmpty()) {
                        image_ = other.image_;
                        bitField0_ = (bitField0_ & ~0x00000400);
                    } else {
                        ensureImageIsMutable();
                        image_.addAll(other.image_);
                    }
                    onChanged();
                }
            } else {
                if (!other.image_.isEmpty()) {
                    if (imageBuilder_.isEmpty()) {
                        imageBuilder_.dispose();
                        imageBuilder_ = null;
                        image_ = other.image_;
                        bitField0_ = (bitField0_ & ~0x00000400);
                        imageBuilder_ =
                          DocumentVariant.alwaysUseFieldBuilders
                             ? getImageFieldBuilder()
                             : null;
                    } else {
                        imageBuilder_.addAllMessages(other.image_);
                    }
                }
            }
            // categoryId follows the same share-or-append rule as snippet, with mutability bit
            // 0x800.
            if (!other.categoryId_.isEmpty()) {
                if (categoryId_.isEmpty()) {
                    categoryId_ = other.categoryId_;
                    bitField0_ = (bitField0_ & ~0x00000800);
                } else {
                    ensureCategoryIdIsMutable();
                    categoryId_.addAll(other.categoryId_);
                }
                onChanged();
            }
            if (other.hasSubtitle()) {
                // Builder bit 0x1000 marks subtitle present.
                bitField0_ |= 0x00001000;
                subtitle_ = other.subtitle_;
                onChanged();
            }
            // Unknown fields from the other message are added to the ones already held.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so the builder always reports itself initialized.
            return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            // Parses a whole message first and merges it afterwards. On a parse error the fields
            // read before the failure are still merged in the finally block, and the error is
            // rethrown as its underlying IOException when it wraps one.
            DocumentVariant parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (DocumentVariant) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Builder presence and mutability mask: 0x1 variationType, 0x2 rule, 0x4 title, 0x8
         * snippet list is private, 0x10 recentChanges, 0x20 autoTranslation list is private, 0x40
         * offer list is private, 0x80 channelId, 0x100 child, 0x200 decoration, 0x400 image, 0x800
         * categoryId list is private, 0x1000 subtitle.
         */
        private int bitField0_;

        /**
         * Meaningful only while bit 0x1 is set.
         */
        private int variationType_ ;
        /**
         * <code>optional int32 variationType = 1;</code>
         * @return Whether the variationType field is set.
         */
        @Override
        public boolean hasVariationType() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional int32 variationType = 1;</code>
         * @return The variationType.
         */
        @Override
        public int getVariationType() {
            return variationType_;
        }
        /**
         * <code>optional int32 variationType = 1;</code>
         * @param value The variationType to set.
         * @return This builder for chaining.
         */
        public Builder setVariationType(int value) {

            // Setting 0 still marks the field present, so it is written out and hasVariationType
            // returns true.
            variationType_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 variationType = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearVariationType() {
            // Clears the bit and restores 0, so the field is omitted on serialization.
            bitField0_ = (bitField0_ & ~0x00000001);
            variationType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Holds the Rule directly until getRuleFieldBuilder moves it into ruleBuilder_. After that
         * rule_ stays null and every accessor reads through ruleBuilder_.
         */
        private Rule rule_;
        private SingleFieldBuilderV3<
            Rule, Rule.Builder, RuleOrBuilder>
            ruleBuilder_;
        /**
         * <code>optional .Rule rule = 2;</code>
         * @return Whether the rule field is set.
         */
        public boolean hasRule() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional .Rule rule = 2;</code>
         * @return The rule.
         */
        public Rule getRule() {
            // Returns the default Rule when nothing is held, never null.
            if (ruleBuilder_ == null) {
                Rule result = rule_;
                return result == null ? Rule.getDefaultInstance() : result;
            } else {
                return ruleBuilder_.getMessage();
            }
        }
        /**
         * <code>optional .Rule rule = 2;</code>
         */
        public Builder setRule(Rule value) {
            if (ruleBuilder_ == null) {
                // A null Rule fails here with NullPointerException.
                Objects.requireNonNull(value);
                rule_ = value;
                onChanged();
            } else {
                ruleBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            return this;
        }
        /**
         * <code>optional .Rule rule = 2;</code>
         */
        public Builder setRule(
            Rule.Builder builderForValue) {
            if (ruleBuilder_ == null) {
                // The given builder is built immediately, so later edits to builderForValue do not
                // reach this field.
                rule_ = builderForValue.build();
                onChanged();
            } else {
                ruleBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            return this;
        }
        /**
         * <code>optional .Rule rule = 2;</code>
         */
        public Builder mergeRule(Rule value) {
            if (ruleBuilder_ == null) {
                // Merges only into an existing, non-default Rule that is marked present; otherwise
                // value is taken as it is. On an empty builder the first mergeRule call therefore
                // just stores value.
                if (((bitField0_ & 0x00000002) != 0) &&
                  rule_ != null &&
                  rule_ != Rule.getDefaultInstance()) {
                    rule_ = Rule.newBuilder(rule_).mergeFrom(value).buildPartial();
                } else {
                    rule_ = value;
                }
                onChanged();
            } else {
                ruleBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000002;
            return this;
        }
        /**
         * <code>optional .Rule rule = 2;</code>
         */
        public Builder clearRule() {
            if (ruleBuilder_ == null) {
                rule_ = null;
                onChanged();
            } else {
                ruleBuilder_.clear();
            }
            // Cleared on both paths, so hasRule reports false afterwards.
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        /**
         * <code>optional .Rule rule = 2;</code>
         */
        public Rule.Builder getRuleBuilder() {
            // Marks the field present before handing out the nested builder, so even an untouched
            // nested builder makes hasRule true and writes a Rule.
            bitField0_ |= 0x00000002;
            onChanged();
            return getRuleFieldBuilder().getBuilder();
        }
        /**
         * <code>optional .Rule rule = 2;</code>
         */
        @Override
        public RuleOrBuilder getRuleOrBuilder() {
            if (ruleBuilder_ != null) {
                return ruleBuilder_.getMessageOrBuilder();
            } else {
                Rule result = rule_;
                return result == null ?
                    Rule.getDefaultInstance() : result;
            }
        }
        /**
         * <code>optional .Rule rule = 2;</code>
         */
        private SingleFieldBuilderV3<
            Rule, Rule.Builder, RuleOrBuilder>
        getRuleFieldBuilder() {
            // Creates the field builder from the current value, which may be the default instance,
            // and then nulls rule_ so only one place owns the value.
            if (ruleBuilder_ == null) {
                ruleBuilder_ = new SingleFieldBuilderV3<
                    Rule, Rule.Builder, RuleOrBuilder>(
                        getRule(),
                        getParentForChildren(),
                        isClean());
                rule_ = null;
            }
            return ruleBuilder_;
        }

        /**
         * Like the message field, holds either a String or a ByteString and converts lazily
         * between them.
         */
        private Object title_ = "";
        /**
         * <code>optional string title = 3;</code>
         * @return Whether the title field is set.
         */
        public boolean hasTitle() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>optional string title = 3;</code>
         * @return The title.
         */
        public String getTitle() {
            Object ref = title_;
            // Decodes stored bytes, and caches the String only when the bytes are valid UTF-8.
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    title_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>optional string title = 3;</code>
         * @return The bytes for title.
         */
        public ByteString
        getTitleBytes() {
            // Encodes a stored String once and caches the resulting bytes.
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>optional string title = 3;</code>
         * @param value The title to set.
         * @return This builder for chaining.
         */
        public Builder setTitle(
            String value) {
            // A null title fails here; use clearTitle to unset the field.
            Objects.requireNonNull(value);
            title_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>optional string title = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearTitle() {
            // Resets to the default instance's title, the empty string, and clears bit 0x4.
            title_ = getDefaultInstance().getTitle();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
            return this;
        }
        /**
         * <code>optional string title = 3;</code>
         * @param value The bytes for title to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBytes(
            ByteString value) {
            // The bytes are stored without UTF-8 validation. getTitle decodes them later, and
            // malformed sequences then come out as replacement characters.
            Objects.requireNonNull(value);
            title_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        private LazyStringList snippet_ = LazyStringArrayList.EMPTY;
        /**
         * Copy-on-write guard. Bit 0x8 means snippet_ is a private list. Without the bit the list
         * may be the shared empty list or one shared with a built or merged message, so it is
         * copied before any change.
         */
        private void ensureSnippetIsMutable() {
            if (!((bitField0_ & 0x00000008) != 0)) {
                snippet_ = new LazyStringArrayList(snippet_);
                bitField0_ |= 0x00000008;
            }
        }
        /**
         * <code>repeated string snippet = 4;</code>
         * @return A list containing the snippet.
         */
        public ProtocolStringList
        getSnippetList() {
            // Callers get a read-only view, so every change has to go through the Builder methods.
            return snippet_.getUnmodifiableView();
        }
        /**
         * <code>repeated string snippet = 4;</code>
         * @return The count of snippet.
         */
        public int getSnippetCount() {
            return snippet_.size();
        }
        /**
         * <code>repeated string snippet = 4;</code>
         * @param index The index of the element to return.
         * @return The snippet at the given index.
         */
        public String getSnippet(int index) {
            return snippet_.get(index);
        }
        /**
         * <code>repeated string snippet = 4;</code>
         * @param index The index of the value to return.
         * @return The bytes of the snippet at the given index.
         */
        public ByteString
        getSnippetBytes(int index) {
            return snippet_.getByteString(index);
        }
        /**
         * <code>repeated string snippet = 4;</code>
         * @param index The index to set the value at.
         * @param value The snippet to set.
         * @return This builder for chaining.
         */
        public Builder setSnippet(
            int index, String value) {
            Objects.requireNonNull(value);
            ensureSnippetIsMutable();
            // Replaces an existing element; an index outside 0 to count - 1 throws
            // IndexOutOfBoundsException.
            snippet_.set(index, value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string snippet = 4;</code>
         * @param value The snippet to add.
         * @return This builder for chaining.
         */
        public Builder addSnippet(
            String value) {
            Objects.requireNonNull(value);
            ensureSnippetIsMutable();
            snippet_.add(value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string snippet = 4;</code>
         * @param values The snippet to add.
         * @return This builder for chaining.
         */
        public Builder addAllSnippet(
            Iterable<String> values) {
            ensureSnippetIsMutable();
            // Appends the values in iteration order after making the list private.
            AbstractMessageLite.Builder.addAll(
                values, snippet_);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string snippet = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearSnippet() {
            // Returns to the shared empty list and clears bit 0x8, so the next add copies into a
            // fresh list.
            snippet_ =
              LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string snippet = 4;</code>
         * @param value The bytes of the snippet to add.
         * @return This builder for chaining.
         */
        public Builder addSnippetBytes(
            ByteString value) {
            Objects.requireNonNull(value);
            ensureSnippetIsMutable();
            // Stores the bytes unvalidated, as setTitleBytes does.
            snippet_.add(value);
            onChanged();
            return this;
        }

        /**
         * Holds either form and converts lazily, like title_.
         */
        private Object recentChanges_ = "";
        /**
         * <code>optional string recentChanges = 5;</code>
         * @return Whether the recentChanges field is set.
         */
        public boolean hasRecentChanges() {
            // Bit 0x10 in the Builder; buildPartial maps it to 0x8 in the message.
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>optional string recentChanges = 5;</code>
         * @return The recentChanges.
         */
        public String getRecentChanges() {
            Object ref = recentChanges_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    recentChanges_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>optional string recentChanges = 5;</code>
         * @return The bytes for recentChanges.
         */
        public ByteString
        getRecentChangesBytes() {
            Object ref = recentChanges_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                recentChanges_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>optional string recentChanges = 5;</code>
         * @param value The recentChanges to set.
         * @return This builder for chaining.
         */
        public Builder setRecentChanges(
            String value) {
            Objects.requireNonNull(value);
            recentChanges_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <code>optional string recentChanges = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearRecentChanges() {
            // Resets to the empty string and clears bit 0x10.
            recentChanges_ = getDefaultInstance().getRecentChanges();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }
        /**
         * <code>optional string recentChanges = 5;</code>
         * @param value The bytes for recentChanges to set.
         * @return This builder for chaining.
         */
        public Builder setRecentChangesBytes(
            ByteString value) {
            Objects.requireNonNull(value);
            recentChanges_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        private List<TranslatedText> autoTranslation_ =
          Collections.emptyList();
        /**
         * Copy-on-write guard for autoTranslation, using bit 0x20, in the same way as
         * ensureSnippetIsMutable.
         */
        private void ensureAutoTranslationIsMutable() {
            if (!((bitField0_ & 0x00000020) != 0)) {
                autoTranslation_ = new ArrayList<TranslatedText>(autoTranslation_);
                bitField0_ |= 0x00000020;
            }
        }

        /**
         * Once created, this field builder owns the elements and autoTranslation_ is set to null.
         * Each accessor below therefore checks which of the two currently holds the list.
         */
        private RepeatedFieldBuilderV3<
            TranslatedText, TranslatedText.Builder, TranslatedTextOrBuilder>
            autoTranslationBuilder_;
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public List<TranslatedText> getAutoTranslationList() {
            if (autoTranslationBuilder_ == null) {
                // Wraps the list read-only, so callers cannot bypass the copy-on-write bit.
                return Collections.unmodifiableList(autoTranslation_);
            } else {
                return autoTranslationBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public int getAutoTranslationCount() {
            if (autoTranslationBuilder_ == null) {
                return autoTranslation_.size();
            } else {
                return autoTranslationBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public TranslatedText getAutoTranslation(int index) {
            if (autoTranslationBuilder_ == null) {
                return autoTranslation_.get(index);
            } else {
                return autoTranslationBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public Builder setAutoTranslation(
            int index, TranslatedText value) {
            if (autoTranslationBuilder_ == null) {
                // A null element fails here with NullPointerException.
                Objects.requireNonNull(value);
                ensureAutoTranslationIsMutable();
                autoTranslation_.set(index, value);
                onChanged();
            } else {
                autoTranslationBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public Builder setAutoTranslation(
            int index, TranslatedText.Builder builderForValue) {
            if (autoTranslationBuilder_ == null) {
                ensureAutoTranslationIsMutable();
                // The element is built at call time, so later edits to builderForValue are not
                // seen.
                autoTranslation_.set(index, builderForValue.build());
                onChanged();
            } else {
                autoTranslationBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public Builder addAutoTranslation(TranslatedText value) {
            if (autoTranslationBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureAutoTranslationIsMutable();
                autoTranslation_.add(value);
                onChanged();
            } else {
                autoTranslationBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public Builder addAutoTranslation(
            int index, TranslatedText value) {
            if (autoTranslationBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureAutoTranslationIsMutable();
                // Inserting at an index shifts the later elements up by one.
                autoTranslation_.add(index, value);
                onChanged();
            } else {
                autoTranslationBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public Builder addAutoTranslation(
            TranslatedText.Builder builderForValue) {
            if (autoTranslationBuilder_ == null) {
                ensureAutoTranslationIsMutable();
                autoTranslation_.add(builderForValue.build());
                onChanged();
            } else {
                autoTranslationBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public Builder addAutoTranslation(
            int index, TranslatedText.Builder builderForValue) {
            if (autoTranslationBuilder_ == null) {
                ensureAutoTranslationIsMutable();
                autoTranslation_.add(index, builderForValue.build());
                onChanged();
            } else {
                autoTranslationBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public Builder addAllAutoTranslation(
            Iterable<? extends TranslatedText> values) {
            if (autoTranslationBuilder_ == null) {
                ensureAutoTranslationIsMutable();
                // Appends the values in iteration order after making the list private.
                AbstractMessageLite.Builder.addAll(
                    values, autoTranslation_);
                onChanged();
            } else {
                autoTranslationBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public Builder clearAutoTranslation() {
            if (autoTranslationBuilder_ == null) {
                // Returns to the shared empty list and clears bit 0x20.
                autoTranslation_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
            } else {
                autoTranslationBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public Builder removeAutoTranslation(int index) {
            if (autoTranslationBuilder_ == null) {
                ensureAutoTranslationIsMutable();
                // Removing shifts the later elements down by one.
                autoTranslation_.remove(index);
                onChanged();
            } else {
                autoTranslationBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public TranslatedText.Builder getAutoTranslationBuilder(
            int index) {
            // Forces the switch to the field builder. Edits to the returned element builder then
            // show up in the list without another call.
            return getAutoTranslationFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        @Override
        public TranslatedTextOrBuilder getAutoTranslationOrBuilder(
            int index) {
            if (autoTranslationBuilder_ == null) {
                return autoTranslation_.get(index);
            } else {
                return autoTranslationBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        @Override
        public List<? extends TranslatedTextOrBuilder>
        getAutoTranslationOrBuilderList() {
            if (autoTranslationBuilder_ != null) {
                return autoTranslationBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(autoTranslation_);
            }
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public TranslatedText.Builder addAutoTranslationBuilder() {
            // Appends a new element that starts from the default TranslatedText and returns its
            // builder for in-place editing.
            return getAutoTranslationFieldBuilder().addBuilder(
                TranslatedText.getDefaultInstance());
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public TranslatedText.Builder addAutoTranslationBuilder(
            int index) {
            return getAutoTranslationFieldBuilder().addBuilder(
                index, TranslatedText.getDefaultInstance());
        }
        /**
         * <code>repeated .TranslatedText autoTranslation = 6;</code>
         */
        public List<TranslatedText.Builder>
        getAutoTranslationBuilderList() {
            return getAutoTranslationFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
            TranslatedText, TranslatedText.Builder, TranslatedTextOrBuilder>
        getAutoTranslationFieldBuilder() {
            if (autoTranslationBuilder_ == null) {
                // The second argument tells the field builder whether the list it receives is
                // already a private copy (bit 0x20), so it copies before changing a shared list.
                autoTranslationBuilder_ = new RepeatedFieldBuilderV3<
                    TranslatedText, TranslatedText.Builder, TranslatedTextOrBuilder>(
                        autoTranslation_,
                        ((bitField0_ & 0x00000020) != 0),
                        getParentForChildren(),
                        isClean());
                // Ownership passes to the field builder, so the plain list must no longer be read.
                autoTranslation_ = null;
            }
            return autoTranslationBuilder_;
        }

        /**
         * Offers use the same scheme as autoTranslation, with mutability bit 0x40.
         */
        private List<Offer> offer_ =
          Collections.emptyList();
        private void ensureOfferIsMutable() {
            // Copies the list into a private ArrayList before the first change.
            if (!((bitField0_ & 0x00000040) != 0)) {
                offer_ = new ArrayList<Offer>(offer_);
                bitField0_ |= 0x00000040;
            }
        }

        private RepeatedFieldBuilderV3<
            Offer, Offer.Builder, OfferOrBuilder>
            offerBuilder_;
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public List<Offer> getOfferList() {
            if (offerBuilder_ == null) {
                // Read-only wrapper over the current list.
                return Collections.unmodifiableList(offer_);
            } else {
                return offerBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public int getOfferCount() {
            if (offerBuilder_ == null) {
                return offer_.size();
            } else {
                return offerBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public Offer getOffer(int index) {
            if (offerBuilder_ == null) {
                return offer_.get(index);
            } else {
                return offerBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public Builder setOffer(
            int index, Offer value) {
            if (offerBuilder_ == null) {
                // A null Offer fails here.
                Objects.requireNonNull(value);
                ensureOfferIsMutable();
                offer_.set(index, value);
                onChanged();
            } else {
                offerBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public Builder setOffer(
            int index, Offer.Builder builderForValue) {
            if (offerBuilder_ == null) {
                ensureOfferIsMutable();
                offer_.set(index, builderForValue.build());
                onChanged();
            } else {
                offerBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public Builder addOffer(Offer value) {
            if (offerBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureOfferIsMutable();
                // Appends after making the list private.
                offer_.add(value);
                onChanged();
            } else {
                offerBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public Builder addOffer(
            int index, Offer value) {
            if (offerBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureOfferIsMutable();
                offer_.add(index, value);
                onChanged();
            } else {
                offerBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public Builder addOffer(
            Offer.Builder builderForValue) {
            if (offerBuilder_ == null) {
                ensureOfferIsMutable();
                offer_.add(builderForValue.build());
                onChanged();
            } else {
                offerBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public Builder addOffer(
            int index, Offer.Builder builderForValue) {
            if (offerBuilder_ == null) {
                ensureOfferIsMutable();
                offer_.add(index, builderForValue.build());
                onChanged();
            } else {
                offerBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public Builder addAllOffer(
            Iterable<? extends Offer> values) {
            if (offerBuilder_ == null) {
                ensureOfferIsMutable();
                // Appends the values in iteration order after making the list private.
                AbstractMessageLite.Builder.addAll(
                    values, offer_);
                onChanged();
            } else {
                offerBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public Builder clearOffer() {
            if (offerBuilder_ == null) {
                // Returns to the shared empty list and clears bit 0x40.
                offer_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000040);
                onChanged();
            } else {
                offerBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public Builder removeOffer(int index) {
            if (offerBuilder_ == null) {
                ensureOfferIsMutable();
                // Removes by index after making the list private.
                offer_.remove(index);
                onChanged();
            } else {
                offerBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public Offer.Builder getOfferBuilder(
            int index) {
            // Moves the list into the field builder and returns the element's live builder.
            return getOfferFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        @Override
        public OfferOrBuilder getOfferOrBuilder(
            int index) {
            if (offerBuilder_ == null) {
                return offer_.get(index);
            } else {
                return offerBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        @Override
        public List<? extends OfferOrBuilder>
        getOfferOrBuilderList() {
            if (offerBuilder_ != null) {
                return offerBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(offer_);
            }
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public Offer.Builder addOfferBuilder() {
            // Appends a default Offer and returns its builder for editing in place.
            return getOfferFieldBuilder().addBuilder(
                Offer.getDefaultInstance());
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public Offer.Builder addOfferBuilder(
            int index) {
            return getOfferFieldBuilder().addBuilder(
                index, Offer.getDefaultInstance());
        }
        /**
         * <code>repeated .Offer offer = 7;</code>
         */
        public List<Offer.Builder>
        getOfferBuilderList() {
            return getOfferFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
            Offer, Offer.Builder, OfferOrBuilder>
        getOfferFieldBuilder() {
            if (offerBuilder_ == null) {
                // Bit 0x40 tells the field builder whether offer_ is already a private copy.
                offerBuilder_ = new RepeatedFieldBuilderV3<
                    Offer, Offer.Builder, OfferOrBuilder>(
                        offer_,
                        ((bitField0_ & 0x00000040) != 0),
                        getParentForChildren(),
                        isClean());
                offer_ = null;
            }
            return offerBuilder_;
        }

        /**
         * Meaningful only while bit 0x80 is set.
         */
        private long channelId_ ;
        /**
         * <pre>
         * tag 8 is missing
         * </pre>
         *
         * <code>optional int64 channelId = 9;</code>
         * @return Whether the channelId field is set.
         */
        @Override
        public boolean hasChannelId() {
            // Builder-side presence bit 0x80.
            return ((bitField0_ & 0x00000080) != 0);
        }
        /**
         * <pre>
         * tag 8 is missing
         * </pre>
         *
         * <code>optional int64 channelId = 9;</code>
         * @return The channelId.
         */
        @Override
        public long getChannelId() {
            return channelId_;
        }
        /**
         * <pre>
         * tag 8 is missing
         * </pre>
         *
         * <code>optional int64 channelId = 9;</code>
         * @param value The channelId to set.
         * @return This builder for chaining.
         */
        public Builder setChannelId(long value) {

            // Any long value, including 0, marks the field present.
            channelId_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * tag 8 is missing
         * </pre>
         *
         * <code>optional int64 channelId = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearChannelId() {
            // Clears the bit and restores 0, so the field is omitted on serialization.
            bitField0_ = (bitField0_ & ~0x00000080);
            channelId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Child documents use the same scheme as autoTranslation, with mutability bit 0x100.
         */
        private List<Document> child_ =
          Collections.emptyList();
        private void ensureChildIsMutable() {
            // Copies into a private ArrayList before the first change.
            if (!((bitField0_ & 0x00000100) != 0)) {
                child_ = new ArrayList<Document>(child_);
                bitField0_ |= 0x00000100;
            }
        }

        private RepeatedFieldBuilderV3<
            Document, Document.Builder, DocumentOrBuilder>
            childBuilder_;
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public List<Document> getChildList() {
            if (childBuilder_ == null) {
                // Read-only wrapper over the current list.
                return Collections.unmodifiableList(child_);
            } else {
                return childBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public int getChildCount() {
            if (childBuilder_ == null) {
                return child_.size();
            } else {
                return childBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public Document getChild(int index) {
            if (childBuilder_ == null) {
                return child_.get(index);
            } else {
                return childBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public Builder setChild(
            int index, Document value) {
            if (childBuilder_ == null) {
                // A null Document fails here.
                Objects.requireNonNull(value);
                ensureChildIsMutable();
                child_.set(index, value);
                onChanged();
            } else {
                childBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public Builder setChild(
            int index, Document.Builder builderForValue) {
            if (childBuilder_ == null) {
                ensureChildIsMutable();
                child_.set(index, builderForValue.build());
                onChanged();
            } else {
                childBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public Builder addChild(Document value) {
            if (childBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureChildIsMutable();
                child_.add(value);
                onChanged();
            } else {
                childBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public Builder addChild(
            int index, Document value) {
            if (childBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureChildIsMutable();
                child_.add(index, value);
                onChanged();
            } else {
                childBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public Builder addChild(
            Document.Builder builderForValue) {
            if (childBuilder_ == null) {
                ensureChildIsMutable();
                // The element is built immediately from builderForValue.
                child_.add(builderForValue.build());
                onChanged();
            } else {
                childBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public Builder addChild(
            int index, Document.Builder builderForValue) {
            if (childBuilder_ == null) {
                ensureChildIsMutable();
                child_.add(index, builderForValue.build());
                onChanged();
            } else {
                childBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public Builder addAllChild(
            Iterable<? extends Document> values) {
            if (childBuilder_ == null) {
                ensureChildIsMutable();
                // Appends the values in iteration order after making the list private.
                AbstractMessageLite.Builder.addAll(
                    values, child_);
                onChanged();
            } else {
                childBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public Builder clearChild() {
            if (childBuilder_ == null) {
                // Returns to the shared empty list and clears bit 0x100.
                child_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000100);
                onChanged();
            } else {
                childBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public Builder removeChild(int index) {
            if (childBuilder_ == null) {
                ensureChildIsMutable();
                // Removes by index after making the list private.
                child_.remove(index);
                onChanged();
            } else {
                childBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public Document.Builder getChildBuilder(
            int index) {
            // Moves the list into the field builder and returns the element's live builder.
            return getChildFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        @Override
        public DocumentOrBuilder getChildOrBuilder(
            int index) {
            if (childBuilder_ == null) {
                return child_.get(index);
            } else {
                return childBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        @Override
        public List<? extends DocumentOrBuilder>
        getChildOrBuilderList() {
            if (childBuilder_ != null) {
                return childBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(child_);
            }
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public Document.Builder addChildBuilder() {
            // Appends a default Document and returns its builder for editing in place.
            return getChildFieldBuilder().addBuilder(
                Document.getDefaultInstance());
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public Document.Builder addChildBuilder(
            int index) {
            return getChildFieldBuilder().addBuilder(
                index, Document.getDefaultInstance());
        }
        /**
         * <code>repeated .Document child = 10;</code>
         */
        public List<Document.Builder>
        getChildBuilderList() {
            return getChildFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
            Document, Document.Builder, DocumentOrBuilder>
        getChildFieldBuilder() {
            if (childBuilder_ == null) {
                // Bit 0x100 tells the field builder whether child_ is already a private copy.
                childBuilder_ = new RepeatedFieldBuilderV3<
                    Document, Document.Builder, DocumentOrBuilder>(
                        child_,
                        ((bitField0_ & 0x00000100) != 0),
                        getParentForChildren(),
                        isClean());
                child_ = null;
            }
            return childBuilder_;
        }

        /**
         * Decoration documents use the same scheme as child, with mutability bit 0x200.
         */
        private List<Document> decoration_ =
          Collections.emptyList();
        private void ensureDecorationIsMutable() {
            // Copies into a private ArrayList before the first change.
            if (!((bitField0_ & 0x00000200) != 0)) {
                decoration_ = new ArrayList<Document>(decoration_);
                bitField0_ |= 0x00000200;
            }
        }

        private RepeatedFieldBuilderV3<
            Document, Document.Builder, DocumentOrBuilder>
            decorationBuilder_;
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public List<Document> getDecorationList() {
            if (decorationBuilder_ == null) {
                // Read-only wrapper over the current list.
                return Collections.unmodifiableList(decoration_);
            } else {
                return decorationBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public int getDecorationCount() {
            if (decorationBuilder_ == null) {
                return decoration_.size();
            } else {
                return decorationBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public Document getDecoration(int index) {
            if (decorationBuilder_ == null) {
                return decoration_.get(index);
            } else {
                return decorationBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public Builder setDecoration(
            int index, Document value) {
            if (decorationBuilder_ == null) {
                // A null Document fails here.
                Objects.requireNonNull(value);
                ensureDecorationIsMutable();
                decoration_.set(index, value);
                onChanged();
            } else {
                decorationBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public Builder setDecoration(
            int index, Document.Builder builderForValue) {
            if (decorationBuilder_ == null) {
                ensureDecorationIsMutable();
                decoration_.set(index, builderForValue.build());
                onChanged();
            } else {
                decorationBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public Builder addDecoration(Document value) {
            if (decorationBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureDecorationIsMutable();
                // Appends after making the list private.
                decoration_.add(value);
                onChanged();
            } else {
                decorationBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public Builder addDecoration(
            int index, Document value) {
            if (decorationBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureDecorationIsMutable();
                decoration_.add(index, value);
                onChanged();
            } else {
                decorationBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public Builder addDecoration(
            Document.Builder builderForValue) {
            if (decorationBuilder_ == null) {
                ensureDecorationIsMutable();
                decoration_.add(builderForValue.build());
                onChanged();
            } else {
                decorationBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public Builder addDecoration(
            int index, Document.Builder builderForValue) {
            if (decorationBuilder_ == null) {
                ensureDecorationIsMutable();
                decoration_.add(index, builderForValue.build());
                onChanged();
            } else {
                decorationBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public Builder addAllDecoration(
            Iterable<? extends Document> values) {
            if (decorationBuilder_ == null) {
                ensureDecorationIsMutable();
                // Appends the values in iteration order after making the list private.
                AbstractMessageLite.Builder.addAll(
                    values, decoration_);
                onChanged();
            } else {
                decorationBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public Builder clearDecoration() {
            if (decorationBuilder_ == null) {
                // Returns to the shared empty list and clears bit 0x200.
                decoration_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000200);
                onChanged();
            } else {
                decorationBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public Builder removeDecoration(int index) {
            if (decorationBuilder_ == null) {
                ensureDecorationIsMutable();
                // Removes by index after making the list private.
                decoration_.remove(index);
                onChanged();
            } else {
                decorationBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public Document.Builder getDecorationBuilder(
            int index) {
            // Moves the list into the field builder and returns the element's live builder.
            return getDecorationFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        @Override
        public DocumentOrBuilder getDecorationOrBuilder(
            int index) {
            if (decorationBuilder_ == null) {
                return decoration_.get(index);
            } else {
                return decorationBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        @Override
        public List<? extends DocumentOrBuilder>
        getDecorationOrBuilderList() {
            if (decorationBuilder_ != null) {
                return decorationBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(decoration_);
            }
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public Document.Builder addDecorationBuilder() {
            // Appends a default Document and returns its builder.
            return getDecorationFieldBuilder().addBuilder(
                Document.getDefaultInstance());
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public Document.Builder addDecorationBuilder(
            int index) {
            return getDecorationFieldBuilder().addBuilder(
                index, Document.getDefaultInstance());
        }
        /**
         * <code>repeated .Document decoration = 11;</code>
         */
        public List<Document.Builder>
        getDecorationBuilderList() {
            return getDecorationFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
            Document, Document.Builder, DocumentOrBuilder>
        getDecorationFieldBuilder() {
            if (decorationBuilder_ == null) {
                // Bit 0x200 tells the field builder whether decoration_ is already a private copy.
                decorationBuilder_ = new RepeatedFieldBuilderV3<
                    Document, Document.Builder, DocumentOrBuilder>(
                        decoration_,
                        ((bitField0_ & 0x00000200) != 0),
                        getParentForChildren(),
                        isClean());
                decoration_ = null;
            }
            return decorationBuilder_;
        }

        /**
         * Images use the same scheme as the other message lists, with mutability bit 0x400.
         */
        private List<Image> image_ =
          Collections.emptyList();
        private void ensureImageIsMutable() {
            // Copies into a private ArrayList before the first change.
            if (!((bitField0_ & 0x00000400) != 0)) {
                image_ = new ArrayList<Image>(image_);
                bitField0_ |= 0x00000400;
            }
        }

        private RepeatedFieldBuilderV3<
            Image, Image.Builder, ImageOrBuilder>
            imageBuilder_;
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public List<Image> getImageList() {
            if (imageBuilder_ == null) {
                // Read-only wrapper over the current list.
                return Collections.unmodifiableList(image_);
            } else {
                return imageBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public int getImageCount() {
            if (imageBuilder_ == null) {
                return image_.size();
            } else {
                return imageBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        @Override
        public Image getImage(int index) {
            if (imageBuilder_ == null) {
                return image_.get(index);
            } else {
                return imageBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public Builder setImage(
            int index, Image value) {
            if (imageBuilder_ == null) {
                // A null Image fails here.
                Objects.requireNonNull(value);
                ensureImageIsMutable();
                image_.set(index, value);
                onChanged();
            } else {
                imageBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public Builder setImage(
            int index, Image.Builder builderForValue) {
            if (imageBuilder_ == null) {
                ensureImageIsMutable();
                image_.set(index, builderForValue.build());
                onChanged();
            } else {
                imageBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public Builder addImage(Image value) {
            if (imageBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureImageIsMutable();
                // Appends after making the list private.
                image_.add(value);
                onChanged();
            } else {
                imageBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public Builder addImage(
            int index, Image value) {
            if (imageBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureImageIsMutable();
                image_.add(index, value);
                onChanged();
            } else {
                imageBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public Builder addImage(
            Image.Builder builderForValue) {
            if (imageBuilder_ == null) {
                ensureImageIsMutable();
                image_.add(builderForValue.build());
                onChanged();
            } else {
                imageBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public Builder addImage(
            int index, Image.Builder builderForValue) {
            if (imageBuilder_ == null) {
                ensureImageIsMutable();
                image_.add(index, builderForValue.build());
                onChanged();
            } else {
                imageBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public Builder addAllImage(
            Iterable<? extends Image> values) {
            if (imageBuilder_ == null) {
                ensureImageIsMutable();
                // Appends the values in iteration order after making the list private.
                AbstractMessageLite.Builder.addAll(
                    values, image_);
                onChanged();
            } else {
                imageBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public Builder clearImage() {
            if (imageBuilder_ == null) {
                // Returns to the shared empty list and clears bit 0x400.
                image_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000400);
                onChanged();
            } else {
                imageBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public Builder removeImage(int index) {
            if (imageBuilder_ == null) {
                ensureImageIsMutable();
                // Removes by index after making the list private.
                image_.remove(index);
                onChanged();
            } else {
                imageBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public Image.Builder getImageBuilder(
            int index) {
            // Moves the list into the field builder and returns the element's live builder.
            return getImageFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        @Override
        public ImageOrBuilder getImageOrBuilder(
            int index) {
            if (imageBuilder_ == null) {
                return image_.get(index);
            } else {
                return imageBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        @Override
        public List<? extends ImageOrBuilder>
        getImageOrBuilderList() {
            if (imageBuilder_ != null) {
                return imageBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(image_);
            }
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public Image.Builder addImageBuilder() {
            // Appends a default Image and returns its builder.
            return getImageFieldBuilder().addBuilder(
                Image.getDefaultInstance());
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public Image.Builder addImageBuilder(
            int index) {
            return getImageFieldBuilder().addBuilder(
                index, Image.getDefaultInstance());
        }
        /**
         * <code>repeated .Image image = 12;</code>
         */
        public List<Image.Builder>
        getImageBuilderList() {
            return getImageFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
            Image, Image.Builder, ImageOrBuilder>
        getImageFieldBuilder() {
            if (imageBuilder_ == null) {
                // Bit 0x400 tells the field builder whether image_ is already a private copy.
                imageBuilder_ = new RepeatedFieldBuilderV3<
                    Image, Image.Builder, ImageOrBuilder>(
                        image_,
                        ((bitField0_ & 0x00000400) != 0),
                        getParentForChildren(),
                        isClean());
                image_ = null;
            }
            return imageBuilder_;
        }

        /**
         * Category ids use the same copy-on-write string list as snippet, with bit 0x800.
         */
        private LazyStringList categoryId_ = LazyStringArrayList.EMPTY;
        private void ensureCategoryIdIsMutable() {
            // Copies into a private LazyStringArrayList before the first change.
            if (!((bitField0_ & 0x00000800) != 0)) {
                categoryId_ = new LazyStringArrayList(categoryId_);
                bitField0_ |= 0x00000800;
            }
        }
        /**
         * <code>repeated string categoryId = 13;</code>
         * @return A list containing the categoryId.
         */
        public ProtocolStringList
        getCategoryIdList() {
            // Callers get a read-only view; every change has to go through the Builder methods.
            return categoryId_.getUnmodifiableView();
        }
        /**
         * <code>repeated string categoryId = 13;</code>
         * @return The count of categoryId.
         */
        public int getCategoryIdCount() {
            return categoryId_.size();
        }
        /**
         * <code>repeated string categoryId = 13;</code>
         * @param index The index of the element to return.
         * @return The categoryId at the given index.
         */
        public String getCategoryId(int index) {
            return categoryId_.get(index);
        }
        /**
         * <code>repeated string categoryId = 13;</code>
         * @param index The index of the value to return.
         * @return The bytes of the categoryId at the given index.
         */
        public ByteString
        getCategoryIdBytes(int index) {
            return categoryId_.getByteString(index);
        }
        /**
         * <code>repeated string categoryId = 13;</code>
         * @param index The index to set the value at.
         * @param value The categoryId to set.
         * @return This builder for chaining.
         */
        public Builder setCategoryId(
            int index, String value) {
            Objects.requireNonNull(value);
            ensureCategoryIdIsMutable();
            // Replaces an existing element; the index must already exist.
            categoryId_.set(index, value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string categoryId = 13;</code>
         * @param value The categoryId to add.
         * @return This builder for chaining.
         */
        public Builder addCategoryId(
            String value) {
            Objects.requireNonNull(value);
            ensureCategoryIdIsMutable();
            categoryId_.add(value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string categoryId = 13;</code>
         * @param values The categoryId to add.
         * @return This builder for chaining.
         */
        public Builder addAllCategoryId(
            Iterable<String> values) {
            ensureCategoryIdIsMutable();
            // Appends the values in iteration order after making the list private.
            AbstractMessageLite.Builder.addAll(
                values, categoryId_);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string categoryId = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearCategoryId() {
            // Returns to the shared empty list and clears bit 0x800.
            categoryId_ =
              LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000800);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string categoryId = 13;</code>
         * @param value The bytes of the categoryId to add.
         * @return This builder for chaining.
         */
        public Builder addCategoryIdBytes(
            ByteString value) {
            Objects.requireNonNull(value);
            ensureCategoryIdIsMutable();
            // Stores the bytes unvalidated; decoding happens in getCategoryId.
            categoryId_.add(value);
            onChanged();
            return this;
        }

        /**
         * Holds either form and converts lazily, like title_.
         */
        private Object subtitle_ = "";
        /**
         * <code>optional string subtitle = 14;</code>
         * @return Whether the subtitle field is set.
         */
        public boolean hasSubtitle() {
            // Builder-side presence bit 0x1000.
            return ((bitField0_ & 0x00001000) != 0);
        }
        /**
         * <code>optional string subtitle = 14;</code>
         * @return The subtitle.
         */
        public String getSubtitle() {
            // Decodes stored bytes, and caches the String only when the bytes are valid UTF-8.
            Object ref = subtitle_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    subtitle_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>optional string subtitle = 14;</code>
         * @return The bytes for subtitle.
         */
        public ByteString
        getSubtitleBytes() {
            Object ref = subtitle_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                subtitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>optional string subtitle = 14;</code>
         * @param value The subtitle to set.
         * @return This builder for chaining.
         */
        public Builder setSubtitle(
            String value) {
            // A null subtitle fails here; use clearSubtitle to unset the field.
            Objects.requireNonNull(value);
            subtitle_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }
        /**
         * <code>optional string subtitle = 14;</code>
         * @return This builder for chaining.
         */
        public Builder clearSubtitle() {
            // Resets to the empty string and clears bit 0x1000.
            subtitle_ = getDefaultInstance().getSubtitle();
            bitField0_ = (bitField0_ & ~0x00001000);
            onChanged();
            return this;
        }
        /**
         * <code>optional string subtitle = 14;</code>
         * @param value The bytes for subtitle to set.
         * @return This builder for chaining.
         */
        public Builder setSubtitleBytes(
            ByteString value) {
            // Stores the bytes without UTF-8 validation.
            Objects.requireNonNull(value);
            subtitle_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
            // Replaces the whole unknown-field set, whereas mergeUnknownFields below adds to it.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:DocumentVariant)
    }

    // @@protoc_insertion_point(class_scope:DocumentVariant)
    private static final DocumentVariant DEFAULT_INSTANCE;
    static {
        // A single shared instance with every field empty and unset. toBuilder, newBuilder and the
        // typed mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new DocumentVariant();
    }

    public static DocumentVariant getDefaultInstance() {
        // Returns the same instance on every call.
        return DEFAULT_INSTANCE;
    }

    /**
     * Turns bytes into messages by running the private stream constructor. The parse methods
     * inherited from AbstractParser add an initialization check on top of parsePartialFrom.
     */
    @Deprecated
    public static final Parser<DocumentVariant>
        PARSER = new AbstractParser<DocumentVariant>() {
        @Override
        public DocumentVariant parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            // A parse failure escapes as InvalidProtocolBufferException carrying the partly read
            // message.
            return new DocumentVariant(input, extensionRegistry);
        }
    };

    public static Parser<DocumentVariant> parser() {
        // Returns the same PARSER instance, which also serves getParserForType.
        return PARSER;
    }

    @Override
    public Parser<DocumentVariant> getParserForType() {
        // Lets code that only holds a message instance reach the parser for its type.
        return PARSER;
    }

    @Override
    public DocumentVariant getDefaultInstanceForType() {
        // Returns the shared empty instance.
        return DEFAULT_INSTANCE;
    }

}
