/*
 * Declares storage operations for MsgReport records: insert, update, lookup and deletion by uuid
 * or object, counting, and a Flowable report stream.
 */
package com.jalririx.message_test;

import io.reactivex.Flowable;

import java.util.List;

public interface MsgReportDao {
    void insert(MsgReport msg);

    List<MsgReport> getAll();

    MsgReport get(String uuid);

    List<MsgReport> getAll(String address);

    Flowable<MsgReport> getReport(String uuid);

    int getCount();

    void deleteAll();

    void delete(String uuid);

    void update(MsgReport msg);

    void delete(MsgReport msg);
}
