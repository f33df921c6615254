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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Protobuf type {@code DeviceConfigurationProto}
 */
public final class DeviceConfigurationProto extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:DeviceConfigurationProto)
        DeviceConfigurationProtoOrBuilder {
    /**
     * Instances are immutable once built or parsed. Changes go through Builder, which produces a
     * new instance.
     */
    private static final long serialVersionUID = 0L;
    // Use DeviceConfigurationProto.newBuilder() to construct.
    private DeviceConfigurationProto(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Builds the default state: empty shared lists, zero scalars, and the declared defaults 50,
     * 8354971648 and 8 for fields 17, 20 and 21, and 4 for field 30. No presence bit is set, so
     * has* returns false for these defaults.
     */
    private DeviceConfigurationProto() {
        systemSharedLibrary_ = LazyStringArrayList.EMPTY;
        systemAvailableFeature_ = LazyStringArrayList.EMPTY;
        nativePlatform_ = LazyStringArrayList.EMPTY;
        systemSupportedLocale_ = LazyStringArrayList.EMPTY;
        glExtension_ = LazyStringArrayList.EMPTY;
        maxApkDownloadSizeMb_ = 50;
        // The L suffix is required because the value is larger than the largest int.
        totalMemoryBytes_ = 8354971648L;
        maxNumOfCPUCores_ = 8;
        deviceFeature_ = java.util.Collections.emptyList();
        unknown30_ = 4;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new DeviceConfigurationProto();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads one message from the stream into a new instance. The extension registry must not be
     * null even though this message type reads no extensions.
     */
    private DeviceConfigurationProto(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        int mutable_bitField0_ = 0;
        int mutable_bitField1_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // Each tag packs the field number and wire type as (field << 3) | type, so 8 is
                // field 1 as a varint and 74 is field 9 as length-delimited (9 * 8 + 2).
                switch (tag) {
                    // A zero tag means the input has ended, so the loop stops with whatever has
                    // been read so far.
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        // The message's presence bits run in field order, skipping repeated
                        // fields, so screenWidth uses 0x100 here and not its builder bit.
                        bitField0_ |= 0x00000001;
                        touchScreen_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        keyboard_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        navigation_ = input.readInt32();
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        screenLayout_ = input.readInt32();
                        break;
                    }
                    case 40: {
                        bitField0_ |= 0x00000010;
                        hasHardKeyboard_ = input.readBool();
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000020;
                        hasFiveWayNavigation_ = input.readBool();
                        break;
                    }
                    case 56: {
                        bitField0_ |= 0x00000040;
                        screenDensity_ = input.readInt32();
                        break;
                    }
                    case 64: {
                        bitField0_ |= 0x00000080;
                        glEsVersion_ = input.readInt32();
                        break;
                    }
                    // Tag 74 is field 9 with wire type 2; the raw bytes are kept and only turned
                    // into a String when a getter first asks for it.
                    case 74: {
                        ByteString bs = input.readBytes();
                        // The shared empty list from the no-argument constructor cannot be added
                        // to, so a private list is made on the first element only. Later elements
                        // of the same field are appended to it.
                        if (!((mutable_bitField0_ & 0x00000100) != 0)) {
                            systemSharedLibrary_ = new LazyStringArrayList();
                            // These local bits only track which lists this parse created. They are
                            // separate from the presence bits in bitField0_.
                            mutable_bitField0_ |= 0x00000100;
                        }
                        systemSharedLibrary_.add(bs);
                        break;
                    }
                    case 82: {
                        ByteString bs = input.readBytes();
                        if (!((mutable_bitField0_ & 0x00000200) != 0)) {
                            systemAvailableFeature_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000200;
                        }
                        systemAvailableFeature_.add(bs);
                        break;
                    }
                    case 90: {
                        ByteString bs = input.readBytes();
                        if (!((mutable_bitField0_ & 0x00000400) != 0)) {
                            nativePlatform_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000400;
                        }
                        nativePlatform_.add(bs);
                        break;
                    }
                    // Tag 96 is field 12 as a varint. Its presence bit is 0x100 because the three
                    // repeated fields before it take no presence bits.
                    case 96: {
                        bitField0_ |= 0x00000100;
                        screenWidth_ = input.readInt32();
                        break;
                    }
                    case 104: {
                        bitField0_ |= 0x00000200;
                        screenHeight_ = input.readInt32();
                        break;
                    }
                    case 114: {
                        ByteString bs = input.readBytes();
                        if (!((mutable_bitField0_ & 0x00002000) != 0)) {
                            systemSupportedLocale_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00002000;
                        }
                        systemSupportedLocale_.add(bs);
                        break;
                    }
                    case 122: {
                        ByteString bs = input.readBytes();
                        if (!((mutable_bitField0_ & 0x00004000) != 0)) {
                            glExtension_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00004000;
                        }
                        glExtension_.add(bs);
                        break;
                    }
                    case 128: {
                        bitField0_ |= 0x00000400;
                        deviceClass_ = input.readInt32();
                        break;
                    }
                    case 136: {
                        bitField0_ |= 0x00000800;
                        maxApkDownloadSizeMb_ = input.readInt32();
                        break;
                    }
                    case 144: {
                        bitField0_ |= 0x00001000;
                        smallestScreenWidthDP_ = input.readInt32();
                        break;
                    }
                    case 152: {
                        bitField0_ |= 0x00002000;
                        lowRamDevice_ = input.readInt32();
                        break;
                    }
                    // Field 20 is an int64, so it is read with readInt64 and not readInt32, which
                    // keeps values above the int range such as the 8354971648 default.
                    case 160: {
                        bitField0_ |= 0x00004000;
                        totalMemoryBytes_ = input.readInt64();
                        break;
                    }
                    case 168: {
                        bitField0_ |= 0x00008000;
                        maxNumOfCPUCores_ = input.readInt32();
                        break;
                    }
                    // Tag 210 is field 26 with wire type 2 (26 * 8 + 2). Each occurrence is one
                    // embedded DeviceFeature message appended in wire order.
                    case 210: {
                        if (!((mutable_bitField1_ & 0x00200000) != 0)) {
                            deviceFeature_ = new ArrayList<DeviceFeature>();
                            mutable_bitField1_ |= 0x00200000;
                        }
                        deviceFeature_.add(
                                input.readMessage(DeviceFeature.PARSER, extensionRegistry));
                        break;
                    }
                    // Tag 224 is field 28 as a varint (28 * 8).
                    case 224: {
                        bitField0_ |= 0x00010000;
                        unknown28_ = input.readInt32();
                        break;
                    }
                    // Tag 240 is field 30 as a varint (30 * 8).
                    case 240: {
                        bitField0_ |= 0x00020000;
                        unknown30_ = input.readInt32();
                        break;
                    }
                    // Unrecognised tags are kept in unknownFields so they are written back out on
                    // serialisation. A false return means an end-group tag, which also ends this
                    // message.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so that every parse error reaches callers as
            // InvalidProtocolBufferException carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Only lists this parse created are wrapped; a field that never appeared still holds
            // the shared immutable empty list.
            if ((mutable_bitField0_ & 0x00000100) != 0) {
                systemSharedLibrary_ = systemSharedLibrary_.getUnmodifiableView();
            }
            if ((mutable_bitField0_ & 0x00000200) != 0) {
                systemAvailableFeature_ = systemAvailableFeature_.getUnmodifiableView();
            }
            if ((mutable_bitField0_ & 0x00000400) != 0) {
                nativePlatform_ = nativePlatform_.getUnmodifiableView();
            }
            if ((mutable_bitField0_ & 0x00002000) != 0) {
                systemSupportedLocale_ = systemSupportedLocale_.getUnmodifiableView();
            }
            if ((mutable_bitField0_ & 0x00004000) != 0) {
                glExtension_ = glExtension_.getUnmodifiableView();
            }
            if ((mutable_bitField1_ & 0x00200000) != 0) {
                deviceFeature_ = java.util.Collections.unmodifiableList(deviceFeature_);
            }
            // Unknown fields are frozen last, after every tag has been consumed or parsing has
            // stopped.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Schema descriptor for this message, held in the GooglePlay outer class that owns the file
     * descriptor.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_DeviceConfigurationProto_descriptor;
    }

    /**
     * Reflection access table, linked to this class and its Builder on first use.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_DeviceConfigurationProto_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DeviceConfigurationProto.class, DeviceConfigurationProto.Builder.class);
    }

    /**
     * Presence bits for the optional scalar fields of a built message. Bit order: 0x1 touchScreen
     * through 0x80 glEsVersion, then 0x100 screenWidth, 0x200 screenHeight, 0x400 deviceClass up
     * to 0x20000 unknown30. Repeated fields have no bit here.
     */
    private int bitField0_;
    public static final int TOUCHSCREEN_FIELD_NUMBER = 1;
    private int touchScreen_;
    /**
     * <code>optional int32 touchScreen = 1;</code>
     * @return Whether the touchScreen field is set.
     */
    @Override
    public boolean hasTouchScreen() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int32 touchScreen = 1;</code>
     * @return The touchScreen.
     */
    @Override
    public int getTouchScreen() {
        return touchScreen_;
    }

    public static final int KEYBOARD_FIELD_NUMBER = 2;
    private int keyboard_;
    /**
     * <code>optional int32 keyboard = 2;</code>
     * @return Whether the keyboard field is set.
     */
    @Override
    public boolean hasKeyboard() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 keyboard = 2;</code>
     * @return The keyboard.
     */
    @Override
    public int getKeyboard() {
        return keyboard_;
    }

    public static final int NAVIGATION_FIELD_NUMBER = 3;
    private int navigation_;
    /**
     * <code>optional int32 navigation = 3;</code>
     * @return Whether the navigation field is set.
     */
    @Override
    public boolean hasNavigation() {
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 navigation = 3;</code>
     * @return The navigation.
     */
    @Override
    public int getNavigation() {
        return navigation_;
    }

    public static final int SCREENLAYOUT_FIELD_NUMBER = 4;
    private int screenLayout_;
    /**
     * <code>optional int32 screenLayout = 4;</code>
     * @return Whether the screenLayout field is set.
     */
    @Override
    public boolean hasScreenLayout() {
        return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional int32 screenLayout = 4;</code>
     * @return The screenLayout.
     */
    @Override
    public int getScreenLayout() {
        return screenLayout_;
    }

    public static final int HASHARDKEYBOARD_FIELD_NUMBER = 5;
    private boolean hasHardKeyboard_;
    /**
     * <code>optional bool hasHardKeyboard = 5;</code>
     * @return Whether the hasHardKeyboard field is set.
     */
    @Override
    public boolean hasHasHardKeyboard() {
        return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional bool hasHardKeyboard = 5;</code>
     * @return The hasHardKeyboard.
     */
    @Override
    public boolean getHasHardKeyboard() {
        return hasHardKeyboard_;
    }

    public static final int HASFIVEWAYNAVIGATION_FIELD_NUMBER = 6;
    private boolean hasFiveWayNavigation_;
    /**
     * <code>optional bool hasFiveWayNavigation = 6;</code>
     * @return Whether the hasFiveWayNavigation field is set.
     */
    @Override
    public boolean hasHasFiveWayNavigation() {
        return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional bool hasFiveWayNavigation = 6;</code>
     * @return The hasFiveWayNavigation.
     */
    @Override
    public boolean getHasFiveWayNavigation() {
        return hasFiveWayNavigation_;
    }

    public static final int SCREENDENSITY_FIELD_NUMBER = 7;
    private int screenDensity_;
    /**
     * <code>optional int32 screenDensity = 7;</code>
     * @return Whether the screenDensity field is set.
     */
    @Override
    public boolean hasScreenDensity() {
        return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional int32 screenDensity = 7;</code>
     * @return The screenDensity.
     */
    @Override
    public int getScreenDensity() {
        return screenDensity_;
    }

    public static final int GLESVERSION_FIELD_NUMBER = 8;
    private int glEsVersion_;
    /**
     * <code>optional int32 glEsVersion = 8;</code>
     * @return Whether the glEsVersion field is set.
     */
    @Override
    public boolean hasGlEsVersion() {
        return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional int32 glEsVersion = 8;</code>
     * @return The glEsVersion.
     */
    @Override
    public int getGlEsVersion() {
        return glEsVersion_;
    }

    public static final int SYSTEMSHAREDLIBRARY_FIELD_NUMBER = 9;
    /**
     * Holds raw ByteStrings or decoded Strings. After parse or build it is read-only, so callers
     * cannot change a built message through the returned list.
     */
    @SuppressWarnings("serial")
    private LazyStringList systemSharedLibrary_;
    /**
     * <code>repeated string systemSharedLibrary = 9;</code>
     * @return A list containing the systemSharedLibrary.
     */
    @Override
    public ProtocolStringList
    getSystemSharedLibraryList() {
        // This returns the internal list itself. That is acceptable only because the list has
        // already been made read-only.
        return systemSharedLibrary_;
    }
    /**
     * <code>repeated string systemSharedLibrary = 9;</code>
     * @return The count of systemSharedLibrary.
     */
    @Override
    public int getSystemSharedLibraryCount() {
        return systemSharedLibrary_.size();
    }
    /**
     * <code>repeated string systemSharedLibrary = 9;</code>
     * @param index The index of the element to return.
     * @return The systemSharedLibrary at the given index.
     */
    @Override
    public String getSystemSharedLibrary(int index) {
        return systemSharedLibrary_.get(index);
    }
    /**
     * <code>repeated string systemSharedLibrary = 9;</code>
     * @param index The index of the value to return.
     * @return The bytes of the systemSharedLibrary at the given index.
     */
    @Override
    public ByteString
    getSystemSharedLibraryBytes(int index) {
        // Gives the UTF-8 bytes without needing to decode them to a String first.
        return systemSharedLibrary_.getByteString(index);
    }

    public static final int SYSTEMAVAILABLEFEATURE_FIELD_NUMBER = 10;
    @SuppressWarnings("serial")
    private LazyStringList systemAvailableFeature_;
    /**
     * <code>repeated string systemAvailableFeature = 10;</code>
     * @return A list containing the systemAvailableFeature.
     */
    @Override
    public ProtocolStringList
    getSystemAvailableFeatureList() {
        return systemAvailableFeature_;
    }
    /**
     * <code>repeated string systemAvailableFeature = 10;</code>
     * @return The count of systemAvailableFeature.
     */
    @Override
    public int getSystemAvailableFeatureCount() {
        return systemAvailableFeature_.size();
    }
    /**
     * <code>repeated string systemAvailableFeature = 10;</code>
     * @param index The index of the element to return.
     * @return The systemAvailableFeature at the given index.
     */
    @Override
    public String getSystemAvailableFeature(int index) {
        return systemAvailableFeature_.get(index);
    }
    /**
     * <code>repeated string systemAvailableFeature = 10;</code>
     * @param index The index of the value to return.
     * @return The bytes of the systemAvailableFeature at the given index.
     */
    @Override
    public ByteString
    getSystemAvailableFeatureBytes(int index) {
        return systemAvailableFeature_.getByteString(index);
    }

    public static final int NATIVEPLATFORM_FIELD_NUMBER = 11;
    @SuppressWarnings("serial")
    private LazyStringList nativePlatform_;
    /**
     * <code>repeated string nativePlatform = 11;</code>
     * @return A list containing the nativePlatform.
     */
    @Override
    public ProtocolStringList
    getNativePlatformList() {
        return nativePlatform_;
    }
    /**
     * <code>repeated string nativePlatform = 11;</code>
     * @return The count of nativePlatform.
     */
    @Override
    public int getNativePlatformCount() {
        return nativePlatform_.size();
    }
    /**
     * <code>repeated string nativePlatform = 11;</code>
     * @param index The index of the element to return.
     * @return The nativePlatform at the given index.
     */
    @Override
    public String getNativePlatform(int index) {
        return nativePlatform_.get(index);
    }
    /**
     * <code>repeated string nativePlatform = 11;</code>
     * @param index The index of the value to return.
     * @return The bytes of the nativePlatform at the given index.
     */
    @Override
    public ByteString
    getNativePlatformBytes(int index) {
        return nativePlatform_.getByteString(index);
    }

    public static final int SCREENWIDTH_FIELD_NUMBER = 12;
    private int screenWidth_;
    /**
     * <code>optional int32 screenWidth = 12;</code>
     * @return Whether the screenWidth field is set.
     */
    @Override
    public boolean hasScreenWidth() {
        return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional int32 screenWidth = 12;</code>
     * @return The screenWidth.
     */
    @Override
    public int getScreenWidth() {
        return screenWidth_;
    }

    public static final int SCREENHEIGHT_FIELD_NUMBER = 13;
    private int screenHeight_;
    /**
     * <code>optional int32 screenHeight = 13;</code>
     * @return Whether the screenHeight field is set.
     */
    @Override
    public boolean hasScreenHeight() {
        return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional int32 screenHeight = 13;</code>
     * @return The screenHeight.
     */
    @Override
    public int getScreenHeight() {
        return screenHeight_;
    }

    public static final int SYSTEMSUPPORTEDLOCALE_FIELD_NUMBER = 14;
    @SuppressWarnings("serial")
    private LazyStringList systemSupportedLocale_;
    /**
     * <code>repeated string systemSupportedLocale = 14;</code>
     * @return A list containing the systemSupportedLocale.
     */
    @Override
    public ProtocolStringList
    getSystemSupportedLocaleList() {
        return systemSupportedLocale_;
    }
    /**
     * <code>repeated string systemSupportedLocale = 14;</code>
     * @return The count of systemSupportedLocale.
     */
    @Override
    public int getSystemSupportedLocaleCount() {
        return systemSupportedLocale_.size();
    }
    /**
     * <code>repeated string systemSupportedLocale = 14;</code>
     * @param index The index of the element to return.
     * @return The systemSupportedLocale at the given index.
     */
    @Override
    public String getSystemSupportedLocale(int index) {
        return systemSupportedLocale_.get(index);
    }
    /**
     * <code>repeated string systemSupportedLocale = 14;</code>
     * @param index The index of the value to return.
     * @return The bytes of the systemSupportedLocale at the given index.
     */
    @Override
    public ByteString
    getSystemSupportedLocaleBytes(int index) {
        return systemSupportedLocale_.getByteString(index);
    }

    public static final int GLEXTENSION_FIELD_NUMBER = 15;
    @SuppressWarnings("serial")
    private LazyStringList glExtension_;
    /**
     * <code>repeated string glExtension = 15;</code>
     * @return A list containing the glExtension.
     */
    @Override
    public ProtocolStringList
    getGlExtensionList() {
        return glExtension_;
    }
    /**
     * <code>repeated string glExtension = 15;</code>
     * @return The count of glExtension.
     */
    @Override
    public int getGlExtensionCount() {
        return glExtension_.size();
    }
    /**
     * <code>repeated string glExtension = 15;</code>
     * @param index The index of the element to return.
     * @return The glExtension at the given index.
     */
    @Override
    public String getGlExtension(int index) {
        return glExtension_.get(index);
    }
    /**
     * <code>repeated string glExtension = 15;</code>
     * @param index The index of the value to return.
     * @return The bytes of the glExtension at the given index.
     */
    @Override
    public ByteString
    getGlExtensionBytes(int index) {
        return glExtension_.getByteString(index);
    }

    public static final int DEVICECLASS_FIELD_NUMBER = 16;
    private int deviceClass_;
    /**
     * <code>optional int32 deviceClass = 16;</code>
     * @return Whether the deviceClass field is set.
     */
    @Override
    public boolean hasDeviceClass() {
        return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>optional int32 deviceClass = 16;</code>
     * @return The deviceClass.
     */
    @Override
    public int getDeviceClass() {
        return deviceClass_;
    }

    public static final int MAXAPKDOWNLOADSIZEMB_FIELD_NUMBER = 17;
    private int maxApkDownloadSizeMb_;
    /**
     * <code>optional int32 maxApkDownloadSizeMb = 17 [default = 50];</code>
     * @return Whether the maxApkDownloadSizeMb field is set.
     */
    @Override
    public boolean hasMaxApkDownloadSizeMb() {
        // When this bit is clear the getter still returns 50, the declared default, and not 0.
        return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>optional int32 maxApkDownloadSizeMb = 17 [default = 50];</code>
     * @return The maxApkDownloadSizeMb.
     */
    @Override
    public int getMaxApkDownloadSizeMb() {
        return maxApkDownloadSizeMb_;
    }

    public static final int SMALLESTSCREENWIDTHDP_FIELD_NUMBER = 18;
    private int smallestScreenWidthDP_;
    /**
     * <code>optional int32 smallestScreenWidthDP = 18;</code>
     * @return Whether the smallestScreenWidthDP field is set.
     */
    @Override
    public boolean hasSmallestScreenWidthDP() {
        return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <code>optional int32 smallestScreenWidthDP = 18;</code>
     * @return The smallestScreenWidthDP.
     */
    @Override
    public int getSmallestScreenWidthDP() {
        return smallestScreenWidthDP_;
    }

    public static final int LOWRAMDEVICE_FIELD_NUMBER = 19;
    private int lowRamDevice_;
    /**
     * <code>optional int32 lowRamDevice = 19;</code>
     * @return Whether the lowRamDevice field is set.
     */
    @Override
    public boolean hasLowRamDevice() {
        return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <code>optional int32 lowRamDevice = 19;</code>
     * @return The lowRamDevice.
     */
    @Override
    public int getLowRamDevice() {
        return lowRamDevice_;
    }

    public static final int TOTALMEMORYBYTES_FIELD_NUMBER = 20;
    private long totalMemoryBytes_;
    /**
     * <code>optional int64 totalMemoryBytes = 20 [default = 8354971648];</code>
     * @return Whether the totalMemoryBytes field is set.
     */
    @Override
    public boolean hasTotalMemoryBytes() {
        // When unset, the getter returns the default of 8354971648 bytes, about 7.78 GiB
        // (8354971648 / 1024^3).
        return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * <code>optional int64 totalMemoryBytes = 20 [default = 8354971648];</code>
     * @return The totalMemoryBytes.
     */
    @Override
    public long getTotalMemoryBytes() {
        return totalMemoryBytes_;
    }

    public static final int MAXNUMOF_CPUCORES_FIELD_NUMBER = 21;
    private int maxNumOfCPUCores_;
    /**
     * <code>optional int32 maxNumOf_CPUCores = 21 [default = 8];</code>
     * @return Whether the maxNumOfCPUCores field is set.
     */
    @Override
    public boolean hasMaxNumOfCPUCores() {
        // When unset, the getter returns the default of 8.
        return ((bitField0_ & 0x00008000) != 0);
    }
    /**
     * <code>optional int32 maxNumOf_CPUCores = 21 [default = 8];</code>
     * @return The maxNumOfCPUCores.
     */
    @Override
    public int getMaxNumOfCPUCores() {
        return maxNumOfCPUCores_;
    }

    public static final int DEVICEFEATURE_FIELD_NUMBER = 26;
    @SuppressWarnings("serial")
    private List<DeviceFeature> deviceFeature_;
    /**
     * <code>repeated .DeviceFeature deviceFeature = 26;</code>
     */
    @Override
    public List<DeviceFeature> getDeviceFeatureList() {
        return deviceFeature_;
    }
    /**
     * <code>repeated .DeviceFeature deviceFeature = 26;</code>
     */
    @Override
    public List<? extends DeviceFeatureOrBuilder>
    getDeviceFeatureOrBuilderList() {
        // One list serves both types, because every DeviceFeature is also a
        // DeviceFeatureOrBuilder.
        return deviceFeature_;
    }
    /**
     * <code>repeated .DeviceFeature deviceFeature = 26;</code>
     */
    @Override
    public int getDeviceFeatureCount() {
        return deviceFeature_.size();
    }
    /**
     * <code>repeated .DeviceFeature deviceFeature = 26;</code>
     */
    @Override
    public DeviceFeature getDeviceFeature(int index) {
        return deviceFeature_.get(index);
    }
    /**
     * <code>repeated .DeviceFeature deviceFeature = 26;</code>
     */
    @Override
    public DeviceFeatureOrBuilder getDeviceFeatureOrBuilder(
            int index) {
        return deviceFeature_.get(index);
    }

    public static final int UNKNOWN28_FIELD_NUMBER = 28;
    private int unknown28_;
    /**
     * <code>optional int32 Unknown28 = 28;</code>
     * @return Whether the unknown28 field is set.
     */
    @Override
    public boolean hasUnknown28() {
        return ((bitField0_ & 0x00010000) != 0);
    }
    /**
     * <code>optional int32 Unknown28 = 28;</code>
     * @return The unknown28.
     */
    @Override
    public int getUnknown28() {
        return unknown28_;
    }

    public static final int UNKNOWN30_FIELD_NUMBER = 30;
    private int unknown30_;
    /**
     * <code>optional int32 Unknown30 = 30 [default = 4];</code>
     * @return Whether the unknown30 field is set.
     */
    @Override
    public boolean hasUnknown30() {
        // When unset, the getter returns the default of 4.
        return ((bitField0_ & 0x00020000) != 0);
    }
    /**
     * <code>optional int32 Unknown30 = 30 [default = 4];</code>
     * @return The unknown30.
     */
    @Override
    public int getUnknown30() {
        return unknown30_;
    }

    /**
     * Caches the result of isInitialized: -1 means not yet computed, 1 true, 0 false. This message
     * has no required fields, so the answer is always true once computed.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order. Optional scalars are written only
        // when their presence bit is set, so a default value that was never set is not sent.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeInt32(1, touchScreen_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeInt32(2, keyboard_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeInt32(3, navigation_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeInt32(4, screenLayout_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            output.writeBool(5, hasHardKeyboard_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            output.writeBool(6, hasFiveWayNavigation_);
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            output.writeInt32(7, screenDensity_);
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            output.writeInt32(8, glEsVersion_);
        }
        // getRaw keeps whichever form is stored, so strings read from the wire are written back
        // without being re-encoded.
        for (int i = 0; i < systemSharedLibrary_.size(); i++) {
            GeneratedMessageV3.writeString(output, 9, systemSharedLibrary_.getRaw(i));
        }
        for (int i = 0; i < systemAvailableFeature_.size(); i++) {
            GeneratedMessageV3.writeString(output, 10, systemAvailableFeature_.getRaw(i));
        }
        for (int i = 0; i < nativePlatform_.size(); i++) {
            GeneratedMessageV3.writeString(output, 11, nativePlatform_.getRaw(i));
        }
        if (((bitField0_ & 0x00000100) != 0)) {
            output.writeInt32(12, screenWidth_);
        }
        if (((bitField0_ & 0x00000200) != 0)) {
            output.writeInt32(13, screenHeight_);
        }
        for (int i = 0; i < systemSupportedLocale_.size(); i++) {
            GeneratedMessageV3.writeString(output, 14, systemSupportedLocale_.getRaw(i));
        }
        for (int i = 0; i < glExtension_.size(); i++) {
            GeneratedMessageV3.writeString(output, 15, glExtension_.getRaw(i));
        }
        if (((bitField0_ & 0x00000400) != 0)) {
            output.writeInt32(16, deviceClass_);
        }
        if (((bitField0_ & 0x00000800) != 0)) {
            output.writeInt32(17, maxApkDownloadSizeMb_);
        }
        if (((bitField0_ & 0x00001000) != 0)) {
            output.writeInt32(18, smallestScreenWidthDP_);
        }
        if (((bitField0_ & 0x00002000) != 0)) {
            output.writeInt32(19, lowRamDevice_);
        }
        if (((bitField0_ & 0x00004000) != 0)) {
            output.writeInt64(20, totalMemoryBytes_);
        }
        if (((bitField0_ & 0x00008000) != 0)) {
            output.writeInt32(21, maxNumOfCPUCores_);
        }
        // Each feature is written as its own length-prefixed entry under tag 26, one per element,
        // never packed.
        for (int i = 0; i < deviceFeature_.size(); i++) {
            output.writeMessage(26, deviceFeature_.get(i));
        }
        if (((bitField0_ & 0x00010000) != 0)) {
            output.writeInt32(28, unknown28_);
        }
        if (((bitField0_ & 0x00020000) != 0)) {
            output.writeInt32(30, unknown30_);
        }
        // Unknown fields read at parse time are written last, so data this class does not model
        // still round-trips.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSize, which is -1 until the first call. Caching is sound
        // only because a built message never changes.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(1, touchScreen_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(2, keyboard_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(3, navigation_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(4, screenLayout_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += CodedOutputStream
                    .computeBoolSize(5, hasHardKeyboard_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            size += CodedOutputStream
                    .computeBoolSize(6, hasFiveWayNavigation_);
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(7, screenDensity_);
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(8, glEsVersion_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < systemSharedLibrary_.size(); i++) {
                dataSize += computeStringSizeNoTag(systemSharedLibrary_.getRaw(i));
            }
            size += dataSize;
            // Field numbers 1 to 15 take a one-byte tag. So each element adds 1 byte plus its
            // length prefix and data: "abc" costs 1 + 1 + 3 = 5 bytes.
            size += 1 * getSystemSharedLibraryList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < systemAvailableFeature_.size(); i++) {
                dataSize += computeStringSizeNoTag(systemAvailableFeature_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getSystemAvailableFeatureList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < nativePlatform_.size(); i++) {
                dataSize += computeStringSizeNoTag(nativePlatform_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getNativePlatformList().size();
        }
        if (((bitField0_ & 0x00000100) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(12, screenWidth_);
        }
        if (((bitField0_ & 0x00000200) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(13, screenHeight_);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < systemSupportedLocale_.size(); i++) {
                dataSize += computeStringSizeNoTag(systemSupportedLocale_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getSystemSupportedLocaleList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < glExtension_.size(); i++) {
                dataSize += computeStringSizeNoTag(glExtension_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getGlExtensionList().size();
        }
        if (((bitField0_ & 0x00000400) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(16, deviceClass_);
        }
        if (((bitField0_ & 0x00000800) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(17, maxApkDownloadSizeMb_);
        }
        if (((bitField0_ & 0x00001000) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(18, smallestScreenWidthDP_);
        }
        if (((bitField0_ & 0x00002000) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(19, lowRamDevice_);
        }
        if (((bitField0_ & 0x00004000) != 0)) {
            size += CodedOutputStream
                    .computeInt64Size(20, totalMemoryBytes_);
        }
        if (((bitField0_ & 0x00008000) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(21, maxNumOfCPUCores_);
        }
        // computeMessageSize counts the two-byte tag (field 26 is above 15), the length prefix and
        // the nested body.
        for (int i = 0; i < deviceFeature_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(26, deviceFeature_.get(i));
        }
        if (((bitField0_ & 0x00010000) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(28, unknown28_);
        }
        if (((bitField0_ & 0x00020000) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(30, unknown30_);
        }
        size += unknownFields.getSerializedSize();
        // Stores the size so that later serialisation calls do not repeat the walk.
        memoizedSize = size;
        return size;
    }

    /**
     * Two messages are equal only if the same optional fields are present with the same values,
     * the repeated lists match in order, and the unknown fields match. A field set to its default
     * value does not equal the same field left unset.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceConfigurationProto)) {
            // Messages of another class fall back to the generic descriptor-based comparison.
            return super.equals(obj);
        }
        DeviceConfigurationProto other = (DeviceConfigurationProto) obj;

        if (hasTouchScreen() != other.hasTouchScreen()) return false;
        if (hasTouchScreen()) {
            if (getTouchScreen()
                    != other.getTouchScreen()) return false;
        }
        if (hasKeyboard() != other.hasKeyboard()) return false;
        if (hasKeyboard()) {
            if (getKeyboard()
                    != other.getKeyboard()) return false;
        }
        if (hasNavigation() != other.hasNavigation()) return false;
        if (hasNavigation()) {
            if (getNavigation()
                    != other.getNavigation()) return false;
        }
        if (hasScreenLayout() != other.hasScreenLayout()) return false;
        if (hasScreenLayout()) {
            if (getScreenLayout()
                    != other.getScreenLayout()) return false;
        }
        if (hasHasHardKeyboard() != other.hasHasHardKeyboard()) return false;
        if (hasHasHardKeyboard()) {
            if (getHasHardKeyboard()
                    != other.getHasHardKeyboard()) return false;
        }
        if (hasHasFiveWayNavigation() != other.hasHasFiveWayNavigation()) return false;
        if (hasHasFiveWayNavigation()) {
            if (getHasFiveWayNavigation()
                    != other.getHasFiveWayNavigation()) return false;
        }
        if (hasScreenDensity() != other.hasScreenDensity()) return false;
        if (hasScreenDensity()) {
            if (getScreenDensity()
                    != other.getScreenDensity()) return false;
        }
        if (hasGlEsVersion() != other.hasGlEsVersion()) return false;
        if (hasGlEsVersion()) {
            if (getGlEsVersion()
                    != other.getGlEsVersion()) return false;
        }
        if (!getSystemSharedLibraryList()
                .equals(other.getSystemSharedLibraryList())) return false;
        if (!getSystemAvailableFeatureList()
                .equals(other.getSystemAvailableFeatureList())) return false;
        if (!getNativePlatformList()
                .equals(other.getNativePlatformList())) return false;
        if (hasScreenWidth() != other.hasScreenWidth()) return false;
        if (hasScreenWidth()) {
            if (getScreenWidth()
                    != other.getScreenWidth()) return false;
        }
        if (hasScreenHeight() != other.hasScreenHeight()) return false;
        if (hasScreenHeight()) {
            if (getScreenHeight()
                    != other.getScreenHeight()) return false;
        }
        if (!getSystemSupportedLocaleList()
                .equals(other.getSystemSupportedLocaleList())) return false;
        if (!getGlExtensionList()
                .equals(other.getGlExtensionList())) return false;
        if (hasDeviceClass() != other.hasDeviceClass()) return false;
        if (hasDeviceClass()) {
            if (getDeviceClass()
                    != other.getDeviceClass()) return false;
        }
        if (hasMaxApkDownloadSizeMb() != other.hasMaxApkDownloadSizeMb()) return false;
        if (hasMaxApkDownloadSizeMb()) {
            if (getMaxApkDownloadSizeMb()
                    != other.getMaxApkDownloadSizeMb()) return false;
        }
        if (hasSmallestScreenWidthDP() != other.hasSmallestScreenWidthDP()) return false;
        if (hasSmallestScreenWidthDP()) {
            if (getSmallestScreenWidthDP()
                    != other.getSmallestScreenWidthDP()) return false;
        }
        if (hasLowRamDevice() != other.hasLowRamDevice()) return false;
        if (hasLowRamDevice()) {
            if (getLowRamDevice()
                    != other.getLowRamDevice()) return false;
        }
        if (hasTotalMemoryBytes() != other.hasTotalMemoryBytes()) return false;
        if (hasTotalMemoryBytes()) {
            if (getTotalMemoryBytes()
                    != other.getTotalMemoryBytes()) return false;
        }
        if (hasMaxNumOfCPUCores() != other.hasMaxNumOfCPUCores()) return false;
        if (hasMaxNumOfCPUCores()) {
            if (getMaxNumOfCPUCores()
                    != other.getMaxNumOfCPUCores()) return false;
        }
        if (!getDeviceFeatureList()
                .equals(other.getDeviceFeatureList())) return false;
        if (hasUnknown28() != other.hasUnknown28()) return false;
        if (hasUnknown28()) {
            if (getUnknown28()
                    != other.getUnknown28()) return false;
        }
        if (hasUnknown30() != other.hasUnknown30()) return false;
        if (hasUnknown30()) {
            if (getUnknown30()
                    != other.getUnknown30()) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Mixes each present field as 37 * hash + field number, then 53 * hash + value, so the same
     * value in different fields hashes differently. Absent and empty fields are skipped, which
     * matches equals.
     */
    @Override
    public int hashCode() {
        // A result of 0 cannot be cached, so a message whose hash is really 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Seeding with the descriptor keeps different message types with identical field values
        // apart.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasTouchScreen()) {
            hash = (37 * hash) + TOUCHSCREEN_FIELD_NUMBER;
            hash = (53 * hash) + getTouchScreen();
        }
        if (hasKeyboard()) {
            hash = (37 * hash) + KEYBOARD_FIELD_NUMBER;
            hash = (53 * hash) + getKeyboard();
        }
        if (hasNavigation()) {
            hash = (37 * hash) + NAVIGATION_FIELD_NUMBER;
            hash = (53 * hash) + getNavigation();
        }
        if (hasScreenLayout()) {
            hash = (37 * hash) + SCREENLAYOUT_FIELD_NUMBER;
            hash = (53 * hash) + getScreenLayout();
        }
        if (hasHasHardKeyboard()) {
            hash = (37 * hash) + HASHARDKEYBOARD_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getHasHardKeyboard());
        }
        if (hasHasFiveWayNavigation()) {
            hash = (37 * hash) + HASFIVEWAYNAVIGATION_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getHasFiveWayNavigation());
        }
        if (hasScreenDensity()) {
            hash = (37 * hash) + SCREENDENSITY_FIELD_NUMBER;
            hash = (53 * hash) + getScreenDensity();
        }
        if (hasGlEsVersion()) {
            hash = (37 * hash) + GLESVERSION_FIELD_NUMBER;
            hash = (53 * hash) + getGlEsVersion();
        }
        if (getSystemSharedLibraryCount() > 0) {
            hash = (37 * hash) + SYSTEMSHAREDLIBRARY_FIELD_NUMBER;
            hash = (53 * hash) + getSystemSharedLibraryList().hashCode();
        }
        if (getSystemAvailableFeatureCount() > 0) {
            hash = (37 * hash) + SYSTEMAVAILABLEFEATURE_FIELD_NUMBER;
            hash = (53 * hash) + getSystemAvailableFeatureList().hashCode();
        }
        if (getNativePlatformCount() > 0) {
            hash = (37 * hash) + NATIVEPLATFORM_FIELD_NUMBER;
            hash = (53 * hash) + getNativePlatformList().hashCode();
        }
        if (hasScreenWidth()) {
            hash = (37 * hash) + SCREENWIDTH_FIELD_NUMBER;
            hash = (53 * hash) + getScreenWidth();
        }
        if (hasScreenHeight()) {
            hash = (37 * hash) + SCREENHEIGHT_FIELD_NUMBER;
            hash = (53 * hash) + getScreenHeight();
        }
        if (getSystemSupportedLocaleCount() > 0) {
            hash = (37 * hash) + SYSTEMSUPPORTEDLOCALE_FIELD_NUMBER;
            hash = (53 * hash) + getSystemSupportedLocaleList().hashCode();
        }
        if (getGlExtensionCount() > 0) {
            hash = (37 * hash) + GLEXTENSION_FIELD_NUMBER;
            hash = (53 * hash) + getGlExtensionList().hashCode();
        }
        if (hasDeviceClass()) {
            hash = (37 * hash) + DEVICECLASS_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceClass();
        }
        if (hasMaxApkDownloadSizeMb()) {
            hash = (37 * hash) + MAXAPKDOWNLOADSIZEMB_FIELD_NUMBER;
            hash = (53 * hash) + getMaxApkDownloadSizeMb();
        }
        if (hasSmallestScreenWidthDP()) {
            hash = (37 * hash) + SMALLESTSCREENWIDTHDP_FIELD_NUMBER;
            hash = (53 * hash) + getSmallestScreenWidthDP();
        }
        if (hasLowRamDevice()) {
            hash = (37 * hash) + LOWRAMDEVICE_FIELD_NUMBER;
            hash = (53 * hash) + getLowRamDevice();
        }
        if (hasTotalMemoryBytes()) {
            hash = (37 * hash) + TOTALMEMORYBYTES_FIELD_NUMBER;
            // The long is folded to an int, the upper and lower halves combined, so memory sizes
            // above 2^32 still affect the hash.
            hash = (53 * hash) + Internal.hashLong(
                    getTotalMemoryBytes());
        }
        if (hasMaxNumOfCPUCores()) {
            hash = (37 * hash) + MAXNUMOF_CPUCORES_FIELD_NUMBER;
            hash = (53 * hash) + getMaxNumOfCPUCores();
        }
        if (getDeviceFeatureCount() > 0) {
            hash = (37 * hash) + DEVICEFEATURE_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceFeatureList().hashCode();
        }
        if (hasUnknown28()) {
            hash = (37 * hash) + UNKNOWN28_FIELD_NUMBER;
            hash = (53 * hash) + getUnknown28();
        }
        if (hasUnknown30()) {
            hash = (37 * hash) + UNKNOWN30_FIELD_NUMBER;
            hash = (53 * hash) + getUnknown30();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload rejects a missing or malformed body with
     * InvalidProtocolBufferException. This message has no required fields, so a valid empty input
     * gives a message equal to the default instance.
     */
    public static DeviceConfigurationProto parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static DeviceConfigurationProto parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeviceConfigurationProto parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static DeviceConfigurationProto parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static DeviceConfigurationProto parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static DeviceConfigurationProto parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads report read errors as IOException and do not wrap them.
     */
    public static DeviceConfigurationProto parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static DeviceConfigurationProto parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes. This allows several
     * messages to be read in turn from one stream.
     */
    public static DeviceConfigurationProto parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static DeviceConfigurationProto parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static DeviceConfigurationProto parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static DeviceConfigurationProto parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * A new builder starts from the default instance's values, including the declared non-zero
     * defaults.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeviceConfigurationProto prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a plain builder is returned and the merge
        // step is skipped.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested in another builder, so that changes here mark the parent
     * builder as changed.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code DeviceConfigurationProto}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:DeviceConfigurationProto)
            DeviceConfigurationProtoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_DeviceConfigurationProto_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_DeviceConfigurationProto_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DeviceConfigurationProto.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * In the library's field-builder mode, the nested-message builder is created at once
         * instead of on first use.
         */
        private void maybeForceBuilderInitialization() {
            if (DeviceConfigurationProto.alwaysUseFieldBuilders) {
                getDeviceFeatureFieldBuilder();
            }
        }
        /**
         * Resets every field to its default and clears its presence bit. The declared defaults 50,
         * 8354971648, 8 and 4 are restored, not zero.
         */
        @Override
        public Builder clear() {
            super.clear();
            touchScreen_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            keyboard_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            navigation_ = 0;
            bitField0_ = (bitField0_ & ~0x00000004);
            screenLayout_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            hasHardKeyboard_ = false;
            bitField0_ = (bitField0_ & ~0x00000010);
            hasFiveWayNavigation_ = false;
            bitField0_ = (bitField0_ & ~0x00000020);
            screenDensity_ = 0;
            bitField0_ = (bitField0_ & ~0x00000040);
            glEsVersion_ = 0;
            bitField0_ = (bitField0_ & ~0x00000080);
            // Switching back to the shared empty list and clearing the bit means the next add
            // makes a fresh private copy.
            systemSharedLibrary_ =  LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000100);
            systemAvailableFeature_ =  LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000200);
            nativePlatform_ =  LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000400);
            screenWidth_ = 0;
            bitField0_ = (bitField0_ & ~0x00000800);
            screenHeight_ = 0;
            bitField0_ = (bitField0_ & ~0x00001000);
            systemSupportedLocale_ =  LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00002000);
            glExtension_ =  LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00004000);
            deviceClass_ = 0;
            bitField0_ = (bitField0_ & ~0x00008000);
            maxApkDownloadSizeMb_ = 50;
            bitField0_ = (bitField0_ & ~0x00010000);
            smallestScreenWidthDP_ = 0;
            bitField0_ = (bitField0_ & ~0x00020000);
            lowRamDevice_ = 0;
            bitField0_ = (bitField0_ & ~0x00040000);
            totalMemoryBytes_ = 8354971648L;
            bitField0_ = (bitField0_ & ~0x00080000);
            maxNumOfCPUCores_ = 8;
            bitField0_ = (bitField0_ & ~0x00100000);
            // When a nested field builder exists it owns the feature list, so it is cleared in
            // place instead of being replaced.
            if (deviceFeatureBuilder_ == null) {
                deviceFeature_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00200000);
            } else {
                deviceFeatureBuilder_.clear();
            }
            unknown28_ = 0;
            bitField0_ = (bitField0_ & ~0x00400000);
            unknown30_ = 4;
            bitField0_ = (bitField0_ & ~0x00800000);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_DeviceConfigurationProto_descriptor;
        }

        @Override
        public DeviceConfigurationProto getDefaultInstanceForType() {
            return DeviceConfigurationProto.getDefaultInstance();
        }

        /**
         * Builds the message and throws if it is not initialized; that never happens for this
         * type, which has no required fields.
         */
        @Override
        public DeviceConfigurationProto build() {
            DeviceConfigurationProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the builder state into a new message without the initialization check. Builder
         * bits are remapped to message bits: for example, builder 0x800 (screenWidth) becomes
         * message 0x100.
         */
        @Override
        public DeviceConfigurationProto buildPartial() {
            DeviceConfigurationProto result = new DeviceConfigurationProto(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.touchScreen_ = touchScreen_;
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.keyboard_ = keyboard_;
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.navigation_ = navigation_;
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.screenLayout_ = screenLayout_;
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.hasHardKeyboard_ = hasHardKeyboard_;
                to_bitField0_ |= 0x00000010;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.hasFiveWayNavigation_ = hasFiveWayNavigation_;
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.screenDensity_ = screenDensity_;
                to_bitField0_ |= 0x00000040;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.glEsVersion_ = glEsVersion_;
                to_bitField0_ |= 0x00000080;
            }
            // Lists are handed over as read-only views and the builder's mutable bit is cleared. A
            // later edit in the builder then copies the list first, so the built message is never
            // changed afterwards.
            if (((bitField0_ & 0x00000100) != 0)) {
                systemSharedLibrary_ = systemSharedLibrary_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000100);
            }
            result.systemSharedLibrary_ = systemSharedLibrary_;
            if (((bitField0_ & 0x00000200) != 0)) {
                systemAvailableFeature_ = systemAvailableFeature_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000200);
            }
            result.systemAvailableFeature_ = systemAvailableFeature_;
            if (((bitField0_ & 0x00000400) != 0)) {
                nativePlatform_ = nativePlatform_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000400);
            }
            result.nativePlatform_ = nativePlatform_;
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.screenWidth_ = screenWidth_;
                to_bitField0_ |= 0x00000100;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.screenHeight_ = screenHeight_;
                to_bitField0_ |= 0x00000200;
            }
            if (((bitField0_ & 0x00002000) != 0)) {
                systemSupportedLocale_ = systemSupportedLocale_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00002000);
            }
            result.systemSupportedLocale_ = systemSupportedLocale_;
            if (((bitField0_ & 0x00004000) != 0)) {
                glExtension_ = glExtension_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00004000);
            }
            result.glExtension_ = glExtension_;
            if (((from_bitField0_ & 0x00008000) != 0)) {
                result.deviceClass_ = deviceClass_;
                to_bitField0_ |= 0x00000400;
            }
            // Fields with declared defaults copy their value even when unset, because the builder
            // field already holds the default, which the result must also report.
            if (((from_bitField0_ & 0x00010000) != 0)) {
                to_bitField0_ |= 0x00000800;
            }
            result.maxApkDownloadSizeMb_ = maxApkDownloadSizeMb_;
            if (((from_bitField0_ & 0x00020000) != 0)) {
                result.smallestScreenWidthDP_ = smallestScreenWidthDP_;
                to_bitField0_ |= 0x00001000;
            }
            if (((from_bitField0_ & 0x00040000) != 0)) {
                result.lowRamDevice_ = lowRamDevice_;
                to_bitField0_ |= 0x00002000;
            }
            if (((from_bitField0_ & 0x00080000) != 0)) {
                to_bitField0_ |= 0x00004000;
            }
            result.totalMemoryBytes_ = totalMemoryBytes_;
            if (((from_bitField0_ & 0x00100000) != 0)) {
                to_bitField0_ |= 0x00008000;
            }
            result.maxNumOfCPUCores_ = maxNumOfCPUCores_;
            // Without a nested field builder the plain list is frozen and shared. Otherwise the
            // field builder produces its own immutable list.
            if (deviceFeatureBuilder_ == null) {
                if (((bitField0_ & 0x00200000) != 0)) {
                    deviceFeature_ = java.util.Collections.unmodifiableList(deviceFeature_);
                    bitField0_ = (bitField0_ & ~0x00200000);
                }
                result.deviceFeature_ = deviceFeature_;
            } else {
                result.deviceFeature_ = deviceFeatureBuilder_.build();
            }
            if (((from_bitField0_ & 0x00400000) != 0)) {
                result.unknown28_ = unknown28_;
                to_bitField0_ |= 0x00010000;
            }
            if (((from_bitField0_ & 0x00800000) != 0)) {
                to_bitField0_ |= 0x00020000;
            }
            result.unknown30_ = unknown30_;
            // Only bits for fields actually set in the builder reach the result, so has* matches
            // what the builder reported.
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
        /**
         * A message of another type is merged field by field through reflection; a
         * DeviceConfigurationProto takes the faster typed path.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof DeviceConfigurationProto) {
                return mergeFrom((DeviceConfigurationProto)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Fields present in other overwrite scalars here, and repeated elements from other are
         * appended after existing ones. Unset scalars in other leave this builder unchanged.
         */
        public Builder mergeFrom(DeviceConfigurationProto other) {
            // Merging the default instance can change nothing, so it returns early.
            if (other == DeviceConfigurationProto.getDefaultInstance()) return this;
            if (other.hasTouchScreen()) {
                setTouchScreen(other.getTouchScreen());
            }
            if (other.hasKeyboard()) {
                setKeyboard(other.getKeyboard());
            }
            if (other.hasNavigation()) {
                setNavigation(other.getNavigation());
            }
            if (other.hasScreenLayout()) {
                setScreenLayout(other.getScreenLayout());
            }
            if (other.hasHasHardKeyboard()) {
                setHasHardKeyboard(other.getHasHardKeyboard());
            }
            if (other.hasHasFiveWayNavigation()) {
                setHasFiveWayNavigation(other.getHasFiveWayNavigation());
            }
            if (other.hasScreenDensity()) {
                setScreenDensity(other.getScreenDensity());
            }
            if (other.hasGlEsVersion()) {
                setGlEsVersion(other.getGlEsVersion());
            }
            if (!other.systemSharedLibrary_.isEmpty()) {
                // When this builder's list is empty it simply shares other's read-only list and
                // clears the mutable bit. Any later add copies it first.
                if (systemSharedLibrary_.isEmpty()) {
                    systemSharedLibrary_ = other.systemSharedLibrary_;
                    bitField0_ = (bitField0_ & ~0x00000100);
                } else {
                    ensureSystemSharedLibraryIsMutable();
                    systemSharedLibrary_.addAll(other.systemSharedLibrary_);
                }
                onChanged();
            }
            if (!other.systemAvailableFeature_.isEmpty()) {
                if (systemAvailableFeature_.isEmpty()) {
                    systemAvailableFeature_ = other.systemAvailableFeature_;
                    bitField0_ = (bitField0_ & ~0x00000200);
                } else {
                    ensureSystemAvailableFeatureIsMutable();
                    systemAvailableFeature_.addAll(other.systemAvailableFeature_);
                }
                onChanged();
            }
            if (!other.nativePlatform_.isEmpty()) {
                if (nativePlatform_.isEmpty()) {
                    nativePlatform_ = other.nativePlatform_;
                    bitField0_ = (bitField0_ & ~0x00000400);
                } else {
                    ensureNativePlatformIsMutable();
                    nativePlatform_.addAll(other.nativePlatform_);
                }
                onChanged();
            }
            if (other.hasScreenWidth()) {
                setScreenWidth(other.getScreenWidth());
            }
            if (other.hasScreenHeight()) {
                setScreenHeight(other.getScreenHeight());
            }
            if (!other.systemSupportedLocale_.isEmpty()) {
                if (systemSupportedLocale_.isEmpty()) {
                    systemSupportedLocale_ = other.systemSupportedLocale_;
                    bitField0_ = (bitField0_ & ~0x00002000);
                } else {
                    ensureSystemSupportedLocaleIsMutable();
                    systemSupportedLocale_.addAll(other.systemSupportedLocale_);
                }
                onChanged();
            }
            if (!other.glExtension_.isEmpty()) {
                if (glExtension_.isEmpty()) {
                    glExtension_ = other.glExtension_;
                    bitField0_ = (bitField0_ & ~0x00004000);
                } else {
                    ensureGlExtensionIsMutable();
                    glExtension_.addAll(other.glExtension_);
                }
                onChanged();
            }
            if (other.hasDeviceClass()) {
                setDeviceClass(other.getDeviceClass());
            }
            if (other.hasMaxApkDownloadSizeMb()) {
                setMaxApkDownloadSizeMb(other.getMaxApkDownloadSizeMb());
            }
            if (other.hasSmallestScreenWidthDP()) {
                setSmallestScreenWidthDP(other.getSmallestScreenWidthDP());
            }
            if (other.hasLowRamDevice()) {
                setLowRamDevice(other.getLowRamDevice());
            }
            if (other.hasTotalMemoryBytes()) {
                setTotalMemoryBytes(other.getTotalMemoryBytes());
            }
            if (other.hasMaxNumOfCPUCores()) {
                setMaxNumOfCPUCores(other.getMaxNumOfCPUCores());
            }
            if (deviceFeatureBuilder_ == null) {
                if (!other.deviceFeature_.isEmpty()) {
                    if (deviceFeature_.isEmpty()) {
                        deviceFeature_ = other.deviceFeature_;
                        bitField0_ = (bitField0_ & ~0x00200000);
                    } else {
                        ensureDeviceFeatureIsMutable();
                        deviceFeature_.addAll(other.deviceFeature_);
                    }
                    onChanged();
                }
            } else {
                // With an active field builder, an empty builder is discarded and replaced by
                // other's list directly; it is recreated only in always-use-field-builders mode.
                if (!other.deviceFeature_.isEmpty()) {
                    if (deviceFeatureBuilder_.isEmpty()) {
                        deviceFeatureBuilder_.dispose();
                        deviceFeatureBuilder_ = null;
                        deviceFeature_ = other.deviceFeature_;
                        bitField0_ = (bitField0_ & ~0x00200000);
                        deviceFeatureBuilder_ =
                                DeviceConfigurationProto.alwaysUseFieldBuilders ?
                                        getDeviceFeatureFieldBuilder() : null;
                    } else {
                        deviceFeatureBuilder_.addAllMessages(other.deviceFeature_);
                    }
                }
            }
            if (other.hasUnknown28()) {
                setUnknown28(other.getUnknown28());
            }
            if (other.hasUnknown30()) {
                setUnknown30(other.getUnknown30());
            }
            // Unknown fields from other are merged too, so nothing other carried is dropped.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * There are no required fields, so the builder is always initialized.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Whatever was parsed before an error is still merged into this builder, and then the
         * error is rethrown. The builder may therefore hold partial data after a failure.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            DeviceConfigurationProto parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (DeviceConfigurationProto) e.getUnfinishedMessage();
                // Rethrows the original IOException when the parse failure wrapped one.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Builder presence bits, one per field in field order, repeated fields included: 0x1
         * touchScreen through 0x800000 unknown30. For repeated fields the bit means the list is a
         * private, writable copy, not that the field is present.
         */
        private int bitField0_;

        private int touchScreen_;
        /**
         * <code>optional int32 touchScreen = 1;</code>
         * @return Whether the touchScreen field is set.
         */
        @Override
        public boolean hasTouchScreen() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional int32 touchScreen = 1;</code>
         * @return The touchScreen.
         */
        @Override
        public int getTouchScreen() {
            return touchScreen_;
        }
        /**
         * <code>optional int32 touchScreen = 1;</code>
         * @param value The touchScreen to set.
         * @return This builder for chaining.
         */
        public Builder setTouchScreen(int value) {

            // Any int is accepted. Setting the value marks the field present even when it equals
            // the default.
            touchScreen_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 touchScreen = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearTouchScreen() {
            // Clearing restores 0 and removes presence, so the field is not written.
            bitField0_ = (bitField0_ & ~0x00000001);
            touchScreen_ = 0;
            onChanged();
            return this;
        }

        private int keyboard_;
        /**
         * <code>optional int32 keyboard = 2;</code>
         * @return Whether the keyboard field is set.
         */
        @Override
        public boolean hasKeyboard() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional int32 keyboard = 2;</code>
         * @return The keyboard.
         */
        @Override
        public int getKeyboard() {
            return keyboard_;
        }
        /**
         * <code>optional int32 keyboard = 2;</code>
         * @param value The keyboard to set.
         * @return This builder for chaining.
         */
        public Builder setKeyboard(int value) {

            keyboard_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 keyboard = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearKeyboard() {
            bitField0_ = (bitField0_ & ~0x00000002);
            keyboard_ = 0;
            onChanged();
            return this;
        }

        private int navigation_;
        /**
         * <code>optional int32 navigation = 3;</code>
         * @return Whether the navigation field is set.
         */
        @Override
        public boolean hasNavigation() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>optional int32 navigation = 3;</code>
         * @return The navigation.
         */
        @Override
        public int getNavigation() {
            return navigation_;
        }
        /**
         * <code>optional int32 navigation = 3;</code>
         * @param value The navigation to set.
         * @return This builder for chaining.
         */
        public Builder setNavigation(int value) {

            navigation_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 navigation = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearNavigation() {
            bitField0_ = (bitField0_ & ~0x00000004);
            navigation_ = 0;
            onChanged();
            return this;
        }

        private int screenLayout_;
        /**
         * <code>optional int32 screenLayout = 4;</code>
         * @return Whether the screenLayout field is set.
         */
        @Override
        public boolean hasScreenLayout() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>optional int32 screenLayout = 4;</code>
         * @return The screenLayout.
         */
        @Override
        public int getScreenLayout() {
            return screenLayout_;
        }
        /**
         * <code>optional int32 screenLayout = 4;</code>
         * @param value The screenLayout to set.
         * @return This builder for chaining.
         */
        public Builder setScreenLayout(int value) {

            screenLayout_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 screenLayout = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearScreenLayout() {
            bitField0_ = (bitField0_ & ~0x00000008);
            screenLayout_ = 0;
            onChanged();
            return this;
        }

        private boolean hasHardKeyboard_;
        /**
         * <code>optional bool hasHardKeyboard = 5;</code>
         * @return Whether the hasHardKeyboard field is set.
         */
        @Override
        public boolean hasHasHardKeyboard() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>optional bool hasHardKeyboard = 5;</code>
         * @return The hasHardKeyboard.
         */
        @Override
        public boolean getHasHardKeyboard() {
            return hasHardKeyboard_;
        }
        /**
         * <code>optional bool hasHardKeyboard = 5;</code>
         * @param value The hasHardKeyboard to set.
         * @return This builder for chaining.
         */
        public Builder setHasHardKeyboard(boolean value) {

            hasHardKeyboard_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <code>optional bool hasHardKeyboard = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearHasHardKeyboard() {
            bitField0_ = (bitField0_ & ~0x00000010);
            hasHardKeyboard_ = false;
            onChanged();
            return this;
        }

        private boolean hasFiveWayNavigation_;
        /**
         * <code>optional bool hasFiveWayNavigation = 6;</code>
         * @return Whether the hasFiveWayNavigation field is set.
         */
        @Override
        public boolean hasHasFiveWayNavigation() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * <code>optional bool hasFiveWayNavigation = 6;</code>
         * @return The hasFiveWayNavigation.
         */
        @Override
        public boolean getHasFiveWayNavigation() {
            return hasFiveWayNavigation_;
        }
        /**
         * <code>optional bool hasFiveWayNavigation = 6;</code>
         * @param value The hasFiveWayNavigation to set.
         * @return This builder for chaining.
         */
        public Builder setHasFiveWayNavigation(boolean value) {

            hasFiveWayNavigation_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }
        /**
         * <code>optional bool hasFiveWayNavigation = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearHasFiveWayNavigation() {
            bitField0_ = (bitField0_ & ~0x00000020);
            hasFiveWayNavigation_ = false;
            onChanged();
            return this;
        }

        private int screenDensity_;
        /**
         * <code>optional int32 screenDensity = 7;</code>
         * @return Whether the screenDensity field is set.
         */
        @Override
        public boolean hasScreenDensity() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /**
         * <code>optional int32 screenDensity = 7;</code>
         * @return The screenDensity.
         */
        @Override
        public int getScreenDensity() {
            return screenDensity_;
        }
        /**
         * <code>optional int32 screenDensity = 7;</code>
         * @param value The screenDensity to set.
         * @return This builder for chaining.
         */
        public Builder setScreenDensity(int value) {

            screenDensity_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 screenDensity = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearScreenDensity() {
            bitField0_ = (bitField0_ & ~0x00000040);
            screenDensity_ = 0;
            onChanged();
            return this;
        }

        private int glEsVersion_;
        /**
         * <code>optional int32 glEsVersion = 8;</code>
         * @return Whether the glEsVersion field is set.
         */
        @Override
        public boolean hasGlEsVersion() {
            return ((bitField0_ & 0x00000080) != 0);
        }
        /**
         * <code>optional int32 glEsVersion = 8;</code>
         * @return The glEsVersion.
         */
        @Override
        public int getGlEsVersion() {
            return glEsVersion_;
        }
        /**
         * <code>optional int32 glEsVersion = 8;</code>
         * @param value The glEsVersion to set.
         * @return This builder for chaining.
         */
        public Builder setGlEsVersion(int value) {

            glEsVersion_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 glEsVersion = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearGlEsVersion() {
            bitField0_ = (bitField0_ & ~0x00000080);
            glEsVersion_ = 0;
            onChanged();
            return this;
        }

        private LazyStringList systemSharedLibrary_ = LazyStringArrayList.EMPTY;
        /**
         * Copy-on-write: the list may be the shared empty list or one shared with a built message,
         * so it is copied before the first change.
         */
        private void ensureSystemSharedLibraryIsMutable() {
            if (!((bitField0_ & 0x00000100) != 0)) {
                systemSharedLibrary_ = new LazyStringArrayList(systemSharedLibrary_);
                bitField0_ |= 0x00000100;
            }
        }
        /**
         * <code>repeated string systemSharedLibrary = 9;</code>
         * @return A list containing the systemSharedLibrary.
         */
        public ProtocolStringList
        getSystemSharedLibraryList() {
            // A read-only view, so callers cannot bypass the copy-on-write step.
            return systemSharedLibrary_.getUnmodifiableView();
        }
        /**
         * <code>repeated string systemSharedLibrary = 9;</code>
         * @return The count of systemSharedLibrary.
         */
        public int getSystemSharedLibraryCount() {
            return systemSharedLibrary_.size();
        }
        /**
         * <code>repeated string systemSharedLibrary = 9;</code>
         * @param index The index of the element to return.
         * @return The systemSharedLibrary at the given index.
         */
        public String getSystemSharedLibrary(int index) {
            return systemSharedLibrary_.get(index);
        }
        /**
         * <code>repeated string systemSharedLibrary = 9;</code>
         * @param index The index of the value to return.
         * @return The bytes of the systemSharedLibrary at the given index.
         */
        public ByteString
        getSystemSharedLibraryBytes(int index) {
            return systemSharedLibrary_.getByteString(index);
        }
        /**
         * <code>repeated string systemSharedLibrary = 9;</code>
         * @param index The index to set the value at.
         * @param value The systemSharedLibrary to set.
         * @return This builder for chaining.
         */
        public Builder setSystemSharedLibrary(
                int index, String value) {
            // Null elements are rejected because the list cannot serialise them.
            if (value == null) { throw new NullPointerException(); }
            ensureSystemSharedLibraryIsMutable();
            // Index must be within 0 to count - 1, or the list throws.
            systemSharedLibrary_.set(index, value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string systemSharedLibrary = 9;</code>
         * @param value The systemSharedLibrary to add.
         * @return This builder for chaining.
         */
        public Builder addSystemSharedLibrary(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureSystemSharedLibraryIsMutable();
            systemSharedLibrary_.add(value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string systemSharedLibrary = 9;</code>
         * @param values The systemSharedLibrary to add.
         * @return This builder for chaining.
         */
        public Builder addAllSystemSharedLibrary(
                Iterable<String> values) {
            // The library helper checks each element for null while adding; elements already added
            // before a null is hit stay in the list.
            ensureSystemSharedLibraryIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, systemSharedLibrary_);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string systemSharedLibrary = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearSystemSharedLibrary() {
            // Swaps in the shared empty list without copying; the cleared bit means the next add
            // allocates again.
            systemSharedLibrary_ =  LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000100);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string systemSharedLibrary = 9;</code>
         * @param value The bytes of the systemSharedLibrary to add.
         * @return This builder for chaining.
         */
        public Builder addSystemSharedLibraryBytes(
                ByteString value) {
            // Adds raw bytes directly. The bytes are not checked for valid UTF-8 here.
            if (value == null) { throw new NullPointerException(); }
            ensureSystemSharedLibraryIsMutable();
            systemSharedLibrary_.add(value);
            onChanged();
            return this;
        }

        private LazyStringList systemAvailableFeature_ = LazyStringArrayList.EMPTY;
        private void ensureSystemAvailableFeatureIsMutable() {
            if (!((bitField0_ & 0x00000200) != 0)) {
                systemAvailableFeature_ = new LazyStringArrayList(systemAvailableFeature_);
                bitField0_ |= 0x00000200;
            }
        }
        /**
         * <code>repeated string systemAvailableFeature = 10;</code>
         * @return A list containing the systemAvailableFeature.
         */
        public ProtocolStringList
        getSystemAvailableFeatureList() {
            return systemAvailableFeature_.getUnmodifiableView();
        }
        /**
         * <code>repeated string systemAvailableFeature = 10;</code>
         * @return The count of systemAvailableFeature.
         */
        public int getSystemAvailableFeatureCount() {
            return systemAvailableFeature_.size();
        }
        /**
         * <code>repeated string systemAvailableFeature = 10;</code>
         * @param index The index of the element to return.
         * @return The systemAvailableFeature at the given index.
         */
        public String getSystemAvailableFeature(int index) {
            return systemAvailableFeature_.get(index);
        }
        /**
         * <code>repeated string systemAvailableFeature = 10;</code>
         * @param index The index of the value to return.
         * @return The bytes of the systemAvailableFeature at the given index.
         */
        public ByteString
        getSystemAvailableFeatureBytes(int index) {
            return systemAvailableFeature_.getByteString(index);
        }
        /**
         * <code>repeated string systemAvailableFeature = 10;</code>
         * @param index The index to set the value at.
         * @param value The systemAvailableFeature to set.
         * @return This builder for chaining.
         */
        public Builder setSystemAvailableFeature(
                int index, String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureSystemAvailableFeatureIsMutable();
            systemAvailableFeature_.set(index, value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string systemAvailableFeature = 10;</code>
         * @param value The systemAvailableFeature to add.
         * @return This builder for chaining.
         */
        public Builder addSystemAvailableFeature(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureSystemAvailableFeatureIsMutable();
            systemAvailableFeature_.add(value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string systemAvailableFeature = 10;</code>
         * @param values The systemAvailableFeature to add.
         * @return This builder for chaining.
         */
        public Builder addAllSystemAvailableFeature(
                Iterable<String> values) {
            ensureSystemAvailableFeatureIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, systemAvailableFeature_);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string systemAvailableFeature = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearSystemAvailableFeature() {
            systemAvailableFeature_ =  LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000200);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string systemAvailableFeature = 10;</code>
         * @param value The bytes of the systemAvailableFeature to add.
         * @return This builder for chaining.
         */
        public Builder addSystemAvailableFeatureBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            ensureSystemAvailableFeatureIsMutable();
            systemAvailableFeature_.add(value);
            onChanged();
            return this;
        }

        private LazyStringList nativePlatform_ = LazyStringArrayList.EMPTY;
        private void ensureNativePlatformIsMutable() {
            if (!((bitField0_ & 0x00000400) != 0)) {
                nativePlatform_ = new LazyStringArrayList(nativePlatform_);
                bitField0_ |= 0x00000400;
            }
        }
        /**
         * <code>repeated string nativePlatform = 11;</code>
         * @return A list containing the nativePlatform.
         */
        public ProtocolStringList
        getNativePlatformList() {
            return nativePlatform_.getUnmodifiableView();
        }
        /**
         * <code>repeated string nativePlatform = 11;</code>
         * @return The count of nativePlatform.
         */
        public int getNativePlatformCount() {
            return nativePlatform_.size();
        }
        /**
         * <code>repeated string nativePlatform = 11;</code>
         * @param index The index of the element to return.
         * @return The nativePlatform at the given index.
         */
        public String getNativePlatform(int index) {
            return nativePlatform_.get(index);
        }
        /**
         * <code>repeated string nativePlatform = 11;</code>
         * @param index The index of the value to return.
         * @return The bytes of the nativePlatform at the given index.
         */
        public ByteString
        getNativePlatformBytes(int index) {
            return nativePlatform_.getByteString(index);
        }
        /**
         * <code>repeated string nativePlatform = 11;</code>
         * @param index The index to set the value at.
         * @param value The nativePlatform to set.
         * @return This builder for chaining.
         */
        public Builder setNativePlatform(
                int index, String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureNativePlatformIsMutable();
            nativePlatform_.set(index, value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string nativePlatform = 11;</code>
         * @param value The nativePlatform to add.
         * @return This builder for chaining.
         */
        public Builder addNativePlatform(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureNativePlatformIsMutable();
            nativePlatform_.add(value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string nativePlatform = 11;</code>
         * @param values The nativePlatform to add.
         * @return This builder for chaining.
         */
        public Builder addAllNativePlatform(
                Iterable<String> values) {
            ensureNativePlatformIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, nativePlatform_);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string nativePlatform = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearNativePlatform() {
            nativePlatform_ =  LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000400);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string nativePlatform = 11;</code>
         * @param value The bytes of the nativePlatform to add.
         * @return This builder for chaining.
         */
        public Builder addNativePlatformBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            ensureNativePlatformIsMutable();
            nativePlatform_.add(value);
            onChanged();
            return this;
        }

        private int screenWidth_;
        /**
         * <code>optional int32 screenWidth = 12;</code>
         * @return Whether the screenWidth field is set.
         */
        @Override
        public boolean hasScreenWidth() {
            // Note that this is builder bit 0x800; the built message stores the same fact as
            // 0x100.
            return ((bitField0_ & 0x00000800) != 0);
        }
        /**
         * <code>optional int32 screenWidth = 12;</code>
         * @return The screenWidth.
         */
        @Override
        public int getScreenWidth() {
            return screenWidth_;
        }
        /**
         * <code>optional int32 screenWidth = 12;</code>
         * @param value The screenWidth to set.
         * @return This builder for chaining.
         */
        public Builder setScreenWidth(int value) {

            screenWidth_ = value;
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 screenWidth = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearScreenWidth() {
            bitField0_ = (bitField0_ & ~0x00000800);
            screenWidth_ = 0;
            onChanged();
            return this;
        }

        private int screenHeight_;
        /**
         * <code>optional int32 screenHeight = 13;</code>
         * @return Whether the screenHeight field is set.
         */
        @Override
        public boolean hasScreenHeight() {
            return ((bitField0_ & 0x00001000) != 0);
        }
        /**
         * <code>optional int32 screenHeight = 13;</code>
         * @return The screenHeight.
         */
        @Override
        public int getScreenHeight() {
            return screenHeight_;
        }
        /**
         * <code>optional int32 screenHeight = 13;</code>
         * @param value The screenHeight to set.
         * @return This builder for chaining.
         */
        public Builder setScreenHeight(int value) {

            screenHeight_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 screenHeight = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearScreenHeight() {
            bitField0_ = (bitField0_ & ~0x00001000);
            screenHeight_ = 0;
            onChanged();
            return this;
        }

        private LazyStringList systemSupportedLocale_ = LazyStringArrayList.EMPTY;
        private void ensureSystemSupportedLocaleIsMutable() {
            if (!((bitField0_ & 0x00002000) != 0)) {
                systemSupportedLocale_ = new LazyStringArrayList(systemSupportedLocale_);
                bitField0_ |= 0x00002000;
            }
        }
        /**
         * <code>repeated string systemSupportedLocale = 14;</code>
         * @return A list containing the systemSupportedLocale.
         */
        public ProtocolStringList
        getSystemSupportedLocaleList() {
            return systemSupportedLocale_.getUnmodifiableView();
        }
        /**
         * <code>repeated string systemSupportedLocale = 14;</code>
         * @return The count of systemSupportedLocale.
         */
        public int getSystemSupportedLocaleCount() {
            return systemSupportedLocale_.size();
        }
        /**
         * <code>repeated string systemSupportedLocale = 14;</code>
         * @param index The index of the element to return.
         * @return The systemSupportedLocale at the given index.
         */
        public String getSystemSupportedLocale(int index) {
            return systemSupportedLocale_.get(index);
        }
        /**
         * <code>repeated string systemSupportedLocale = 14;</code>
         * @param index The index of the value to return.
         * @return The bytes of the systemSupportedLocale at the given index.
         */
        public ByteString
        getSystemSupportedLocaleBytes(int index) {
            return systemSupportedLocale_.getByteString(index);
        }
        /**
         * <code>repeated string systemSupportedLocale = 14;</code>
         * @param index The index to set the value at.
         * @param value The systemSupportedLocale to set.
         * @return This builder for chaining.
         */
        public Builder setSystemSupportedLocale(
                int index, String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureSystemSupportedLocaleIsMutable();
            systemSupportedLocale_.set(index, value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string systemSupportedLocale = 14;</code>
         * @param value The systemSupportedLocale to add.
         * @return This builder for chaining.
         */
        public Builder addSystemSupportedLocale(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureSystemSupportedLocaleIsMutable();
            systemSupportedLocale_.add(value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string systemSupportedLocale = 14;</code>
         * @param values The systemSupportedLocale to add.
         * @return This builder for chaining.
         */
        public Builder addAllSystemSupportedLocale(
                Iterable<String> values) {
            ensureSystemSupportedLocaleIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, systemSupportedLocale_);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string systemSupportedLocale = 14;</code>
         * @return This builder for chaining.
         */
        public Builder clearSystemSupportedLocale() {
            systemSupportedLocale_ =  LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00002000);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string systemSupportedLocale = 14;</code>
         * @param value The bytes of the systemSupportedLocale to add.
         * @return This builder for chaining.
         */
        public Builder addSystemSupportedLocaleBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            ensureSystemSupportedLocaleIsMutable();
            systemSupportedLocale_.add(value);
            onChanged();
            return this;
        }

        private LazyStringList glExtension_ = LazyStringArrayList.EMPTY;
        private void ensureGlExtensionIsMutable() {
            if (!((bitField0_ & 0x00004000) != 0)) {
                glExtension_ = new LazyStringArrayList(glExtension_);
                bitField0_ |= 0x00004000;
            }
        }
        /**
         * <code>repeated string glExtension = 15;</code>
         * @return A list containing the glExtension.
         */
        public ProtocolStringList
        getGlExtensionList() {
            return glExtension_.getUnmodifiableView();
        }
        /**
         * <code>repeated string glExtension = 15;</code>
         * @return The count of glExtension.
         */
        public int getGlExtensionCount() {
            return glExtension_.size();
        }
        /**
         * <code>repeated string glExtension = 15;</code>
         * @param index The index of the element to return.
         * @return The glExtension at the given index.
         */
        public String getGlExtension(int index) {
            return glExtension_.get(index);
        }
        /**
         * <code>repeated string glExtension = 15;</code>
         * @param index The index of the value to return.
         * @return The bytes of the glExtension at the given index.
         */
        public ByteString
        getGlExtensionBytes(int index) {
            return glExtension_.getByteString(index);
        }
        /**
         * <code>repeated string glExtension = 15;</code>
         * @param index The index to set the value at.
         * @param value The glExtension to set.
         * @return This builder for chaining.
         */
        public Builder setGlExtension(
                int index, String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureGlExtensionIsMutable();
            glExtension_.set(index, value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string glExtension = 15;</code>
         * @param value The glExtension to add.
         * @return This builder for chaining.
         */
        public Builder addGlExtension(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureGlExtensionIsMutable();
            glExtension_.add(value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string glExtension = 15;</code>
         * @param values The glExtension to add.
         * @return This builder for chaining.
         */
        public Builder addAllGlExtension(
                Iterable<String> values) {
            ensureGlExtensionIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, glExtension_);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string glExtension = 15;</code>
         * @return This builder for chaining.
         */
        public Builder clearGlExtension() {
            glExtension_ =  LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00004000);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string glExtension = 15;</code>
         * @param value The bytes of the glExtension to add.
         * @return This builder for chaining.
         */
        public Builder addGlExtensionBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            ensureGlExtensionIsMutable();
            glExtension_.add(value);
            onChanged();
            return this;
        }

        private int deviceClass_;
        /**
         * <code>optional int32 deviceClass = 16;</code>
         * @return Whether the deviceClass field is set.
         */
        @Override
        public boolean hasDeviceClass() {
            return ((bitField0_ & 0x00008000) != 0);
        }
        /**
         * <code>optional int32 deviceClass = 16;</code>
         * @return The deviceClass.
         */
        @Override
        public int getDeviceClass() {
            return deviceClass_;
        }
        /**
         * <code>optional int32 deviceClass = 16;</code>
         * @param value The deviceClass to set.
         * @return This builder for chaining.
         */
        public Builder setDeviceClass(int value) {

            deviceClass_ = value;
            bitField0_ |= 0x00008000;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 deviceClass = 16;</code>
         * @return This builder for chaining.
         */
        public Builder clearDeviceClass() {
            bitField0_ = (bitField0_ & ~0x00008000);
            deviceClass_ = 0;
            onChanged();
            return this;
        }

        private int maxApkDownloadSizeMb_ = 50;
        /**
         * <code>optional int32 maxApkDownloadSizeMb = 17 [default = 50];</code>
         * @return Whether the maxApkDownloadSizeMb field is set.
         */
        @Override
        public boolean hasMaxApkDownloadSizeMb() {
            // Builder bit 0x10000 maps to message bit 0x800 in buildPartial.
            return ((bitField0_ & 0x00010000) != 0);
        }
        /**
         * <code>optional int32 maxApkDownloadSizeMb = 17 [default = 50];</code>
         * @return The maxApkDownloadSizeMb.
         */
        @Override
        public int getMaxApkDownloadSizeMb() {
            return maxApkDownloadSizeMb_;
        }
        /**
         * <code>optional int32 maxApkDownloadSizeMb = 17 [default = 50];</code>
         * @param value The maxApkDownloadSizeMb to set.
         * @return This builder for chaining.
         */
        public Builder setMaxApkDownloadSizeMb(int value) {

            maxApkDownloadSizeMb_ = value;
            bitField0_ |= 0x00010000;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 maxApkDownloadSizeMb = 17 [default = 50];</code>
         * @return This builder for chaining.
         */
        public Builder clearMaxApkDownloadSizeMb() {
            bitField0_ = (bitField0_ & ~0x00010000);
            // Clearing restores the declared default of 50, not 0.
            maxApkDownloadSizeMb_ = 50;
            onChanged();
            return this;
        }

        private int smallestScreenWidthDP_;
        /**
         * <code>optional int32 smallestScreenWidthDP = 18;</code>
         * @return Whether the smallestScreenWidthDP field is set.
         */
        @Override
        public boolean hasSmallestScreenWidthDP() {
            return ((bitField0_ & 0x00020000) != 0);
        }
        /**
         * <code>optional int32 smallestScreenWidthDP = 18;</code>
         * @return The smallestScreenWidthDP.
         */
        @Override
        public int getSmallestScreenWidthDP() {
            return smallestScreenWidthDP_;
        }
        /**
         * <code>optional int32 smallestScreenWidthDP = 18;</code>
         * @param value The smallestScreenWidthDP to set.
         * @return This builder for chaining.
         */
        public Builder setSmallestScreenWidthDP(int value) {

            smallestScreenWidthDP_ = value;
            bitField0_ |= 0x00020000;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 smallestScreenWidthDP = 18;</code>
         * @return This builder for chaining.
         */
        public Builder clearSmallestScreenWidthDP() {
            bitField0_ = (bitField0_ & ~0x00020000);
            smallestScreenWidthDP_ = 0;
            onChanged();
            return this;
        }

        private int lowRamDevice_;
        /**
         * <code>optional int32 lowRamDevice = 19;</code>
         * @return Whether the lowRamDevice field is set.
         */
        @Override
        public boolean hasLowRamDevice() {
            return ((bitField0_ & 0x00040000) != 0);
        }
        /**
         * <code>optional int32 lowRamDevice = 19;</code>
         * @return The lowRamDevice.
         */
        @Override
        public int getLowRamDevice() {
            return lowRamDevice_;
        }
        /**
         * <code>optional int32 lowRamDevice = 19;</code>
         * @param value The lowRamDevice to set.
         * @return This builder for chaining.
         */
        public Builder setLowRamDevice(int value) {

            lowRamDevice_ = value;
            bitField0_ |= 0x00040000;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 lowRamDevice = 19;</code>
         * @return This builder for chaining.
         */
        public Builder clearLowRamDevice() {
            bitField0_ = (bitField0_ & ~0x00040000);
            lowRamDevice_ = 0;
            onChanged();
            return this;
        }

        private long totalMemoryBytes_ = 8354971648L;
        /**
         * <code>optional int64 totalMemoryBytes = 20 [default = 8354971648];</code>
         * @return Whether the totalMemoryBytes field is set.
         */
        @Override
        public boolean hasTotalMemoryBytes() {
            return ((bitField0_ & 0x00080000) != 0);
        }
        /**
         * <code>optional int64 totalMemoryBytes = 20 [default = 8354971648];</code>
         * @return The totalMemoryBytes.
         */
        @Override
        public long getTotalMemoryBytes() {
            return totalMemoryBytes_;
        }
        /**
         * <code>optional int64 totalMemoryBytes = 20 [default = 8354971648];</code>
         * @param value The totalMemoryBytes to set.
         * @return This builder for chaining.
         */
        public Builder setTotalMemoryBytes(long value) {

            totalMemoryBytes_ = value;
            bitField0_ |= 0x00080000;
            onChanged();
            return this;
        }
        /**
         * <code>optional int64 totalMemoryBytes = 20 [default = 8354971648];</code>
         * @return This builder for chaining.
         */
        public Builder clearTotalMemoryBytes() {
            bitField0_ = (bitField0_ & ~0x00080000);
            // Clearing restores the 8354971648 default and not zero.
            totalMemoryBytes_ = 8354971648L;
            onChanged();
            return this;
        }

        private int maxNumOfCPUCores_ = 8;
        /**
         * <code>optional int32 maxNumOf_CPUCores = 21 [default = 8];</code>
         * @return Whether the maxNumOfCPUCores field is set.
         */
        @Override
        public boolean hasMaxNumOfCPUCores() {
            return ((bitField0_ & 0x00100000) != 0);
        }
        /**
         * <code>optional int32 maxNumOf_CPUCores = 21 [default = 8];</code>
         * @return The maxNumOfCPUCores.
         */
        @Override
        public int getMaxNumOfCPUCores() {
            return maxNumOfCPUCores_;
        }
        /**
         * <code>optional int32 maxNumOf_CPUCores = 21 [default = 8];</code>
         * @param value The maxNumOfCPUCores to set.
         * @return This builder for chaining.
         */
        public Builder setMaxNumOfCPUCores(int value) {

            maxNumOfCPUCores_ = value;
            bitField0_ |= 0x00100000;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 maxNumOf_CPUCores = 21 [default = 8];</code>
         * @return This builder for chaining.
         */
        public Builder clearMaxNumOfCPUCores() {
            bitField0_ = (bitField0_ & ~0x00100000);
            // Clearing restores the default of 8.
            maxNumOfCPUCores_ = 8;
            onChanged();
            return this;
        }

        private List<DeviceFeature> deviceFeature_ = java.util.Collections.emptyList();
        /**
         * Copy-on-write for the plain feature list, used only while no nested field builder
         * exists.
         */
        private void ensureDeviceFeatureIsMutable() {
            if (!((bitField0_ & 0x00200000) != 0)) {
                deviceFeature_ = new ArrayList<DeviceFeature>(deviceFeature_);
                bitField0_ |= 0x00200000;
            }
        }

        /**
         * Once created, this takes over the feature list, and deviceFeature_ is set to null. Every
         * accessor checks which of the two is active.
         */
        private RepeatedFieldBuilderV3<
                DeviceFeature, DeviceFeature.Builder, DeviceFeatureOrBuilder> deviceFeatureBuilder_;

        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        @Override
        public List<DeviceFeature> getDeviceFeatureList() {
            // Returns a read-only view either way, so the builder's state cannot change from
            // outside.
            if (deviceFeatureBuilder_ == null) {
                return java.util.Collections.unmodifiableList(deviceFeature_);
            } else {
                return deviceFeatureBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        @Override
        public int getDeviceFeatureCount() {
            if (deviceFeatureBuilder_ == null) {
                return deviceFeature_.size();
            } else {
                return deviceFeatureBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        @Override
        public DeviceFeature getDeviceFeature(int index) {
            if (deviceFeatureBuilder_ == null) {
                return deviceFeature_.get(index);
            } else {
                return deviceFeatureBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        public Builder setDeviceFeature(
                int index, DeviceFeature value) {
            if (deviceFeatureBuilder_ == null) {
                // Null is checked only on the plain-list path. On the field-builder path the check
                // is left to RepeatedFieldBuilderV3.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDeviceFeatureIsMutable();
                deviceFeature_.set(index, value);
                onChanged();
            } else {
                deviceFeatureBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        public Builder setDeviceFeature(
                int index, DeviceFeature.Builder builderForValue) {
            // The nested builder is built immediately, so later changes to builderForValue do not
            // reach this list.
            if (deviceFeatureBuilder_ == null) {
                ensureDeviceFeatureIsMutable();
                deviceFeature_.set(index, builderForValue.build());
                onChanged();
            } else {
                deviceFeatureBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        public Builder addDeviceFeature(DeviceFeature value) {
            if (deviceFeatureBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDeviceFeatureIsMutable();
                deviceFeature_.add(value);
                onChanged();
            } else {
                deviceFeatureBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        public Builder addDeviceFeature(
                int index, DeviceFeature value) {
            if (deviceFeatureBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDeviceFeatureIsMutable();
                deviceFeature_.add(index, value);
                onChanged();
            } else {
                deviceFeatureBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        public Builder addDeviceFeature(
                DeviceFeature.Builder builderForValue) {
            if (deviceFeatureBuilder_ == null) {
                ensureDeviceFeatureIsMutable();
                deviceFeature_.add(builderForValue.build());
                onChanged();
            } else {
                deviceFeatureBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        public Builder addDeviceFeature(
                int index, DeviceFeature.Builder builderForValue) {
            if (deviceFeatureBuilder_ == null) {
                ensureDeviceFeatureIsMutable();
                deviceFeature_.add(index, builderForValue.build());
                onChanged();
            } else {
                deviceFeatureBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        public Builder addAllDeviceFeature(
                Iterable<? extends DeviceFeature> values) {
            if (deviceFeatureBuilder_ == null) {
                ensureDeviceFeatureIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, deviceFeature_);
                onChanged();
            } else {
                deviceFeatureBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        public Builder clearDeviceFeature() {
            if (deviceFeatureBuilder_ == null) {
                deviceFeature_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00200000);
                onChanged();
            } else {
                deviceFeatureBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        public Builder removeDeviceFeature(int index) {
            if (deviceFeatureBuilder_ == null) {
                ensureDeviceFeatureIsMutable();
                deviceFeature_.remove(index);
                onChanged();
            } else {
                deviceFeatureBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        public DeviceFeature.Builder getDeviceFeatureBuilder(
                int index) {
            // Asking for a nested builder switches this field to field-builder mode for the life
            // of this builder.
            return getDeviceFeatureFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        @Override
        public DeviceFeatureOrBuilder getDeviceFeatureOrBuilder(
                int index) {
            // Returns the stored message, or a live nested builder if one was requested.
            if (deviceFeatureBuilder_ == null) {
                return deviceFeature_.get(index);  } else {
                return deviceFeatureBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        @Override
        public List<? extends DeviceFeatureOrBuilder>
        getDeviceFeatureOrBuilderList() {
            if (deviceFeatureBuilder_ != null) {
                return deviceFeatureBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(deviceFeature_);
            }
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        public DeviceFeature.Builder addDeviceFeatureBuilder() {
            // Appends a new element that starts from DeviceFeature's default and returns its
            // builder for editing in place.
            return getDeviceFeatureFieldBuilder().addBuilder(
                    DeviceFeature.getDefaultInstance());
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        public DeviceFeature.Builder addDeviceFeatureBuilder(
                int index) {
            return getDeviceFeatureFieldBuilder().addBuilder(
                    index, DeviceFeature.getDefaultInstance());
        }
        /**
         * <code>repeated .DeviceFeature deviceFeature = 26;</code>
         */
        public List<DeviceFeature.Builder>
        getDeviceFeatureBuilderList() {
            return getDeviceFeatureFieldBuilder().getBuilderList();
        }
        /**
         * Created on first use from the current list. The mutable flag tells it whether it may
         * take over the list or must copy it. isClean passes on whether the parent has pending
         * change notifications.
         */
        private RepeatedFieldBuilderV3<
                DeviceFeature, DeviceFeature.Builder, DeviceFeatureOrBuilder>
        getDeviceFeatureFieldBuilder() {
            if (deviceFeatureBuilder_ == null) {
                deviceFeatureBuilder_ = new RepeatedFieldBuilderV3<
                        DeviceFeature, DeviceFeature.Builder, DeviceFeatureOrBuilder>(
                        deviceFeature_,
                        ((bitField0_ & 0x00200000) != 0),
                        getParentForChildren(),
                        isClean());
                // Dropping the plain list makes the field builder the single owner, so the two
                // cannot drift apart.
                deviceFeature_ = null;
            }
            return deviceFeatureBuilder_;
        }

        private int unknown28_;
        /**
         * <code>optional int32 Unknown28 = 28;</code>
         * @return Whether the unknown28 field is set.
         */
        @Override
        public boolean hasUnknown28() {
            return ((bitField0_ & 0x00400000) != 0);
        }
        /**
         * <code>optional int32 Unknown28 = 28;</code>
         * @return The unknown28.
         */
        @Override
        public int getUnknown28() {
            return unknown28_;
        }
        /**
         * <code>optional int32 Unknown28 = 28;</code>
         * @param value The unknown28 to set.
         * @return This builder for chaining.
         */
        public Builder setUnknown28(int value) {

            unknown28_ = value;
            bitField0_ |= 0x00400000;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 Unknown28 = 28;</code>
         * @return This builder for chaining.
         */
        public Builder clearUnknown28() {
            bitField0_ = (bitField0_ & ~0x00400000);
            unknown28_ = 0;
            onChanged();
            return this;
        }

        private int unknown30_ = 4;
        /**
         * <code>optional int32 Unknown30 = 30 [default = 4];</code>
         * @return Whether the unknown30 field is set.
         */
        @Override
        public boolean hasUnknown30() {
            return ((bitField0_ & 0x00800000) != 0);
        }
        /**
         * <code>optional int32 Unknown30 = 30 [default = 4];</code>
         * @return The unknown30.
         */
        @Override
        public int getUnknown30() {
            return unknown30_;
        }
        /**
         * <code>optional int32 Unknown30 = 30 [default = 4];</code>
         * @param value The unknown30 to set.
         * @return This builder for chaining.
         */
        public Builder setUnknown30(int value) {

            unknown30_ = value;
            bitField0_ |= 0x00800000;
            onChanged();
            return this;
        }
        /**
         * <code>optional int32 Unknown30 = 30 [default = 4];</code>
         * @return This builder for chaining.
         */
        public Builder clearUnknown30() {
            bitField0_ = (bitField0_ & ~0x00800000);
            // Clearing restores the default of 4.
            unknown30_ = 4;
            onChanged();
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    // @@protoc_insertion_point(class_scope:DeviceConfigurationProto)
    private static final DeviceConfigurationProto DEFAULT_INSTANCE;
    static {
        // Built with the no-argument constructor, so it holds only defaults and no presence bits;
        // newBuilder and getDefaultInstance share this one instance.
        DEFAULT_INSTANCE = new DeviceConfigurationProto();
    }
    public static DeviceConfigurationProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * Shared stateless parser. Each call builds a new message through the parsing constructor and
     * may return partial data inside the exception it throws.
     */
    @Deprecated public static final Parser<DeviceConfigurationProto>
            PARSER = new AbstractParser<DeviceConfigurationProto>() {
        @Override
        public DeviceConfigurationProto parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parse errors carry the partly read message, which the stream-based mergeFrom then
            // merges.
            return new DeviceConfigurationProto(input, extensionRegistry);
        }
    };
    public static Parser<DeviceConfigurationProto> parser() {
        return PARSER;
    }

    @Override
    public Parser<DeviceConfigurationProto> getParserForType() {
        return PARSER;
    }

    @Override
    public DeviceConfigurationProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
