/*
 * Holds the sender name, sender head string and head image string for one message view. Each is a
 * string that stays null until its setter runs, with no checks.
 */
package com.briverex.Entity.model.jsp;

public class MessageVO {
    private String sendUser;

    public String getSendUser() {
        return sendUser;
    }
    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }
    private String sendHead;

    public String getSendHead() {
        return sendHead;
    }

    public void setSendHead(String sendHead) {
        this.sendHead = sendHead;
    }

    private String headImg;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
