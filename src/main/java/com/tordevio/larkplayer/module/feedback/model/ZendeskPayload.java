/*
 * Builds the serializable object tree for a support ticket request: a payload wraps one ticket
 * holding the requester, subject, comment body with upload references, tags, and a list of custom
 * id/value fields. Gson's SerializedName maps customFields to "custom_fields"; the other fields
 * keep their Java names. buildPayload fills in a ticket from plain values, and CustomFieldsBuilder
 * collects the custom fields in call order.
 */
package com.tordevio.larkplayer.module.feedback.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZendeskPayload implements Serializable {
    public Ticket ticket;

    public static class Ticket implements Serializable {
        public Requester requester;
        public String subject;
        public Comment comment;
        public String[] tags;
        @SerializedName("custom_fields")
        public List<CustomField> customFields;
    }

    public static class Comment implements Serializable {
        public Comment(String body, String[] uploads) {
            this.body = body;
            this.uploads = uploads;
        }

        public String body;
        public String[] uploads;
    }

    public static class Requester implements Serializable {
        public Requester(String name, String email) {
            // TextUtils.isEmpty is true for null or "", so a blank name falls back to the email
            // and the requester always carries some display value.
            this.name = TextUtils.isEmpty(name) ? email : name;
            this.email = email;
        }

        public String name;
        public String email;
    }

    public static class CustomField implements Serializable {
        public long id;
        public String value;

        public CustomField(long id, String value) {
            this.id = id;
            this.value = value;
        }
    }

    /**
     * The tags, upload array and custom field list are stored by reference, not copied, so later
     * changes to them show up in the payload.
     */
    public static ZendeskPayload buildPayload(String name, String email, String subject, String comment, String[] tags, String[] upload, List<CustomField> customFieldList) {
        Ticket ticket = new Ticket();
        ticket.requester = new Requester(name, email);
        ticket.tags = tags;
        ticket.subject = subject;
        ticket.comment = new Comment(comment, upload);
        ticket.customFields = customFieldList;

        ZendeskPayload payload = new ZendeskPayload();
        payload.ticket = ticket;
        return payload;
    }

    /**
     * Each named method pairs its argument with one fixed id constant and appends it; add accepts
     * any id, which is how ids without a named method, such as UN_READ_ID, get in. Nothing removes
     * duplicates: calling the same method twice adds two fields with the same id.
     */
    public static class CustomFieldsBuilder {
        public static final long UN_READ_ID = 33597820227347L;
        public static final long OS_VERSION_ID = 33083751632019L;
        public static final long BRAND_ID = 33083758129043L;
        private static final long SDK_ID = 33083759376275L;
        private static final long MODEL_ID = 33083725735059L;
        private static final long REGION_ID = 33083786353171L;
        private static final long LANGUAGE_ID = 33083769916691L;
        private static final long CHANNEL_ID = 33083839625619L;
        private static final long VERSION_CODE_ID = 33083769264787L;
        private static final long VERSION_NAME_ID = 33083799018259L;
        private static final long UDID_ID = 33083787302291L;
        private static final long RANDOM_ID_ID = 33597971688979L;
        private static final long PACKAGE_NAME_ID = 33597893266195L;
        private static final long ARCH_ID = 33597891563411L;

        private final List<CustomField> customFields = new ArrayList<>();

        /**
         * Returns the builder itself so calls can be chained.
         */
        public CustomFieldsBuilder add(long id, String value) {
            customFields.add(new CustomField(id, value));
            return this;
        }

        public CustomFieldsBuilder androidSdk(String androidSdk) {
            customFields.add(new CustomField(SDK_ID, androidSdk));
            return this;
        }

        public CustomFieldsBuilder deviceModel(String deviceModel) {
            customFields.add(new CustomField(MODEL_ID, deviceModel));
            return this;
        }

        public CustomFieldsBuilder region(String region) {
            customFields.add(new CustomField(REGION_ID, region));
            return this;
        }

        public CustomFieldsBuilder language(String language) {
            customFields.add(new CustomField(LANGUAGE_ID, language));
            return this;
        }

        public CustomFieldsBuilder channel(String channel) {
            customFields.add(new CustomField(CHANNEL_ID, channel));
            return this;
        }

        public CustomFieldsBuilder versionCode(String versionCode) {
            customFields.add(new CustomField(VERSION_CODE_ID, versionCode));
            return this;
        }

        public CustomFieldsBuilder versionName(String versionName) {
            customFields.add(new CustomField(VERSION_NAME_ID, versionName));
            return this;
        }

        public CustomFieldsBuilder osVersion(String osVersion) {
            customFields.add(new CustomField(OS_VERSION_ID, osVersion));
            return this;
        }

        public CustomFieldsBuilder brand(String brand) {
            customFields.add(new CustomField(BRAND_ID, brand));
            return this;
        }

        public CustomFieldsBuilder udid(String udid) {
            customFields.add(new CustomField(UDID_ID, udid));
            return this;
        }

        public CustomFieldsBuilder random(String random) {
            customFields.add(new CustomField(RANDOM_ID_ID, random));
            return this;
        }

        public CustomFieldsBuilder packageName(String packageName) {
            customFields.add(new CustomField(PACKAGE_NAME_ID, packageName));
            return this;
        }

        public CustomFieldsBuilder arch(String arch) {
            customFields.add(new CustomField(ARCH_ID, arch));
            return this;
        }

        /**
         * Returns the builder's own list, not a copy, so fields added after build still appear in
         * the list already handed out.
         */
        public List<CustomField> build() {
            return customFields;
        }
    }
}
