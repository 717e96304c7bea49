/*
 * Copies a ParsingLoadable, including its current result, into a new loadable whose result can
 * then be overwritten through setResult.
 */
package com.bitmovin.player.network2;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

public class LoadTaskWithResult<T> extends ParsingLoadable<T> {
    public LoadTaskWithResult(ParsingLoadable<T> loadTask) {
        super(loadTask.dataSource, loadTask.dataSpec, loadTask.type, loadTask.parser, loadTask.loadTaskId);
        this.result = loadTask.getResult();
    }

    public void setResult(T result) {
        this.result = result;
    }
}
