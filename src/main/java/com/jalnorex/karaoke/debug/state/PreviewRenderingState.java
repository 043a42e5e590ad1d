/*
 * Preview render states; the render handler posts Progressing, Success and Failure on its event.
 */
package com.jalnorex.karaoke.debug.state;

public enum PreviewRenderingState {
    Idle,
    Preparing,

    Progressing,

    /**
     * Preview[业务状态] 渲染成功时，发送SUCCESS事件
     */
    Success,

    /**
     * Preview[业务状态] 渲染失败时，发送这个事件
     */
    Failure,

    Cancel
}
