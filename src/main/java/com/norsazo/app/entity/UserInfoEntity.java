/*
 * Holds one record as a flat, mutable set of values. Every field is private and starts as null
 * through the implicit no-argument constructor, and it is read or replaced only through its own
 * public getter and setter. No method computes, validates, converts or cross-checks anything, so
 * fields never constrain one another and any of them may stay null. Most values are Strings, even
 * ones that look numeric, boolean-like or time-like. The Object-typed fields keep whatever value a
 * caller or mapper stores. Implementing Serializable lets instances pass through Java object
 * streams, as long as every non-null Object field also holds a serializable value.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

//会员信息
public class UserInfoEntity implements Serializable{
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape.
     * Adding, removing or retyping any field here changes it, and streams written before such a
     * change then fail to read back with InvalidClassException.
     */
    private String id;
    /**
     * uid is a separate String from id; setting one never changes the other, and nothing here
     * checks that either is unique or non-empty.
     */
    private String uid;
    /**
     * Like every field, uniacid has no default: a record built with the no-argument constructor
     * holds null here until setUniacid is called.
     */
    private String uniacid;
    private String avatar;
    /**
     * Underscored names are kept as-is in the accessors (getAvatar_wechat), so bean introspection
     * reports the property as avatar_wechat. Renaming either the field or its accessor pair
     * changes the name that any property-based mapper reads or writes.
     */
    private String avatar_wechat;
    private String realname;
    private String nickname;
    private String nickname_wechat;
    /**
     * openid is a String while the three openid_ fields below are Object, so code that moves
     * values between them must convert explicitly.
     */
    private String openid;
    /**
     * openid_wx, openid_wa and openid_qq are typed Object, so they accept any value, including
     * non-strings. Callers must check or cast what getOpenid_wx and its siblings return, and a
     * wrong cast fails with ClassCastException in the caller.
     */
    private Object openid_wx;
    private Object openid_wa;
    private Object openid_qq;
    /**
     * mobile and carrier_mobile are independent; nothing here copies one into the other or checks
     * their format.
     */
    private String mobile;
    private String carrier_mobile;
    /**
     * Identifier- and level-like values are Strings, so compare them with equals. Two separately
     * built Strings that both hold "1" can be unequal under ==, which compares references.
     */
    private String groupid;
    private String level;
    private String agentselectgoods;
    private String agent;
    /**
     * Flag-like fields such as isagent and status hold text, not booleans. Empty, null or
     * unexpected text reaches callers unchanged, because the class never maps these values to true
     * or false.
     */
    private String isagent;
    private String status;
    private String isauthor;
    private String authornotupgrade;
    private String authorlevel;
    private String authorblack;
    /**
     * diyauthorid is stored apart from diyauthordata and diyauthorfields. Setting the id leaves
     * both Object fields untouched, so the three can fall out of step unless the caller sets all
     * of them.
     */
    private String diyauthorid;

    /**
     * Each diy...data and diy...fields pair is typed Object, and its setter stores the given
     * reference without copying. A mutable map or list placed here stays shared with whoever
     * passed it in, so later changes on either side are seen by both.
     */
    private Object diyauthordata;
    private Object diyauthorfields;
    private String authorstatus;
    /**
     * Time-like fields such as createtime are Strings that are never parsed, so their format and
     * unit are whatever the producer supplied. Ordering them with compareTo is lexicographic: "9"
     * sorts after "10" because '9' is greater than '1'.
     */
    private String createtime;
    /**
     * isblack, authorblack, aagentblack, agentblack and partnerblack are five separate Strings;
     * setting one never affects the others.
     */
    private String isblack;
    private String isaagent;
    private String aagentnotupgrade;
    private String aagentlevel;
    private String aagentblack;
    private String aagenttime;
    private String aagentstatus;
    /**
     * aagentareas, aagentcitys and aagentprovinces are Object, so one record can carry a String, a
     * collection or null in any of them. Java serialization throws NotSerializableException if a
     * non-serializable value is stored here.
     */
    private Object aagentareas;
    private Object aagentcitys;
    private Object aagentprovinces;
    private String aagenttype;
    private String authortime;
    private String diyaagentid;
    private Object diyaagentdata;
    private Object diyaagentfields;
    private String agenttime;
    private String agentnotupgrade;
    private String agentlevel;
    private String agentid;
    private String agentblack;
    private String gender;
    /**
     * birthyear, birthmonth and birthday are three separate Strings, and no check keeps them a
     * valid date. For example, birthmonth "2" with birthday "30" is stored exactly as given.
     */
    private String birthyear;
    private String birthmonth;
    private String birthday;
    /**
     * province, city and area are set independently and are never checked against each other.
     */
    private String province;
    private String city;
    private String area;
    private String weixin;
    private String username;
    /**
     * pwd and salt are plain fields with public accessors like every other; nothing here combines
     * or transforms them.
     */
    private String pwd;
    private String salt;
    /**
     * credit1, credit2 and maxcredit are Strings, so arithmetic or numeric comparison needs
     * parsing by the caller. Compared as text, "100.00" comes before "99.50" because '1' is less
     * than '9', which is the opposite of their numeric order.
     */
    private String credit1;
    private String credit2;
    private String maxcredit;
    /**
     * inviter is free text as far as this class goes; no check ties it to id, uid or any other
     * field.
     */
    private String inviter;
    private String childtime;
    /**
     * content is Object, and getContent hands back whatever was stored. Callers branch on its
     * runtime type or cast it, and a wrong cast fails with ClassCastException.
     */
    private Object content;
    private String comefrom;
    private Object noticeset;
    private String membershipnumber;
    private String diymemberid;
    private String diymemberdataid;
    private Object diymemberdata;
    private Object diymemberfields;
    private String headsid;
    private String headstime;
    private String headsstatus;
    private String diyheadsid;
    private Object diyheadsdata;
    private Object diyheadsfields;
    /**
     * commission, commission_total and commission_pay are stored independently. No method derives
     * one from another, so a caller that changes one must update any related value itself.
     */
    private String commission;
    private String commission_total;
    private String commission_pay;
    private String fixagentid;
    private String diycommissionid;
    private String diycommissiondataid;
    private Object diycommissiondata;
    private Object diycommissionfields;
    private String diyglobonusid;
    private Object diyglobonusdata;
    private Object diyglobonusfields;
    /**
     * clickcount is text, so counting up means parsing, adding and setting the result back. The
     * class offers no increment method and no atomicity across threads for that read-modify-write.
     */
    private String clickcount;
    private String ispartner;
    private String partnertime;
    private String partnerstatus;
    private String partnernotupgrade;
    private String partnerlevel;
    private String partnerblack;
    private String datavalue;
    /**
     * diymaxcredit is stored independently of maxcredit; neither setter reads or updates the
     * other.
     */
    private String diymaxcredit;
    private String source;
    /**
     * levename is held as given and is not derived from level or any other field, so it can
     * disagree with them unless callers keep them together.
     */
    private String levename;
    private String membercardid;
    private String membercardcode;
    private String membercardactive;
    private String wxcardupdatetime;
    /**
     * idnumber is Object rather than String, so a stored Long or String comes back as that same
     * type. Callers should not assume getIdnumber returns a String.
     */
    private Object idnumber;
    private String isheads;
    private String mobileuser;
    private String mobileverify;
    private String invite_qrcode;
    private String updateaddress;
    private String authorid;
    private String hasnewcoupon;
    private String merchid;
    private String merch_status;
    private String endtime2;

    /**
     * Every accessor follows one pattern: the getter returns the field as-is (null if never set),
     * and the setter overwrites it, accepting null, empty or repeated values.
     */
    public String getId() {
        return id;
    }

    /**
     * Without equals or hashCode overrides, equality and hashing come from object identity. Two
     * instances with identical ids are different keys in a HashMap, and changing id on a stored
     * instance does not move it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUniacid() {
        return uniacid;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_wechat() {
        return avatar_wechat;
    }

    public void setAvatar_wechat(String avatar_wechat) {
        this.avatar_wechat = avatar_wechat;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname_wechat() {
        return nickname_wechat;
    }

    public void setNickname_wechat(String nickname_wechat) {
        this.nickname_wechat = nickname_wechat;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Returns the stored reference itself, not a copy. If it is a mutable collection, changes made
     * through it show up in this entity.
     */
    public Object getOpenid_wx() {
        return openid_wx;
    }

    public void setOpenid_wx(Object openid_wx) {
        this.openid_wx = openid_wx;
    }

    public Object getOpenid_wa() {
        return openid_wa;
    }

    public void setOpenid_wa(Object openid_wa) {
        this.openid_wa = openid_wa;
    }

    public Object getOpenid_qq() {
        return openid_qq;
    }

    public void setOpenid_qq(Object openid_qq) {
        this.openid_qq = openid_qq;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCarrier_mobile() {
        return carrier_mobile;
    }

    public void setCarrier_mobile(String carrier_mobile) {
        this.carrier_mobile = carrier_mobile;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getAgentselectgoods() {
        return agentselectgoods;
    }

    public void setAgentselectgoods(String agentselectgoods) {
        this.agentselectgoods = agentselectgoods;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getIsagent() {
        return isagent;
    }

    public void setIsagent(String isagent) {
        this.isagent = isagent;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setters are unsynchronized writes to non-volatile fields. Another thread is only guaranteed
     * to see the new value after a happens-before step such as a lock, a volatile write or a
     * thread handoff.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsauthor() {
        return isauthor;
    }

    public void setIsauthor(String isauthor) {
        this.isauthor = isauthor;
    }

    public String getAuthornotupgrade() {
        return authornotupgrade;
    }

    public void setAuthornotupgrade(String authornotupgrade) {
        this.authornotupgrade = authornotupgrade;
    }

    public String getAuthorlevel() {
        return authorlevel;
    }

    public void setAuthorlevel(String authorlevel) {
        this.authorlevel = authorlevel;
    }

    public String getAuthorblack() {
        return authorblack;
    }

    public void setAuthorblack(String authorblack) {
        this.authorblack = authorblack;
    }

    public String getDiyauthorid() {
        return diyauthorid;
    }

    public void setDiyauthorid(String diyauthorid) {
        this.diyauthorid = diyauthorid;
    }

    public Object getDiyauthordata() {
        return diyauthordata;
    }

    public void setDiyauthordata(Object diyauthordata) {
        this.diyauthordata = diyauthordata;
    }

    public Object getDiyauthorfields() {
        return diyauthorfields;
    }

    public void setDiyauthorfields(Object diyauthorfields) {
        this.diyauthorfields = diyauthorfields;
    }

    public String getAuthorstatus() {
        return authorstatus;
    }

    public void setAuthorstatus(String authorstatus) {
        this.authorstatus = authorstatus;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getIsblack() {
        return isblack;
    }

    public void setIsblack(String isblack) {
        this.isblack = isblack;
    }

    public String getIsaagent() {
        return isaagent;
    }

    public void setIsaagent(String isaagent) {
        this.isaagent = isaagent;
    }

    public String getAagentnotupgrade() {
        return aagentnotupgrade;
    }

    public void setAagentnotupgrade(String aagentnotupgrade) {
        this.aagentnotupgrade = aagentnotupgrade;
    }

    public String getAagentlevel() {
        return aagentlevel;
    }

    public void setAagentlevel(String aagentlevel) {
        this.aagentlevel = aagentlevel;
    }

    public String getAagentblack() {
        return aagentblack;
    }

    public void setAagentblack(String aagentblack) {
        this.aagentblack = aagentblack;
    }

    public String getAagenttime() {
        return aagenttime;
    }

    public void setAagenttime(String aagenttime) {
        this.aagenttime = aagenttime;
    }

    public String getAagentstatus() {
        return aagentstatus;
    }

    public void setAagentstatus(String aagentstatus) {
        this.aagentstatus = aagentstatus;
    }

    public Object getAagentareas() {
        return aagentareas;
    }

    public void setAagentareas(Object aagentareas) {
        this.aagentareas = aagentareas;
    }

    public Object getAagentcitys() {
        return aagentcitys;
    }

    public void setAagentcitys(Object aagentcitys) {
        this.aagentcitys = aagentcitys;
    }

    public Object getAagentprovinces() {
        return aagentprovinces;
    }

    public void setAagentprovinces(Object aagentprovinces) {
        this.aagentprovinces = aagentprovinces;
    }

    public String getAagenttype() {
        return aagenttype;
    }

    public void setAagenttype(String aagenttype) {
        this.aagenttype = aagenttype;
    }

    public String getAuthortime() {
        return authortime;
    }

    public void setAuthortime(String authortime) {
        this.authortime = authortime;
    }

    public String getDiyaagentid() {
        return diyaagentid;
    }

    public void setDiyaagentid(String diyaagentid) {
        this.diyaagentid = diyaagentid;
    }

    public Object getDiyaagentdata() {
        return diyaagentdata;
    }

    public void setDiyaagentdata(Object diyaagentdata) {
        this.diyaagentdata = diyaagentdata;
    }

    public Object getDiyaagentfields() {
        return diyaagentfields;
    }

    public void setDiyaagentfields(Object diyaagentfields) {
        this.diyaagentfields = diyaagentfields;
    }

    public String getAgenttime() {
        return agenttime;
    }

    public void setAgenttime(String agenttime) {
        this.agenttime = agenttime;
    }

    public String getAgentnotupgrade() {
        return agentnotupgrade;
    }

    public void setAgentnotupgrade(String agentnotupgrade) {
        this.agentnotupgrade = agentnotupgrade;
    }

    public String getAgentlevel() {
        return agentlevel;
    }

    public void setAgentlevel(String agentlevel) {
        this.agentlevel = agentlevel;
    }

    public String getAgentid() {
        return agentid;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public String getAgentblack() {
        return agentblack;
    }

    public void setAgentblack(String agentblack) {
        this.agentblack = agentblack;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthyear() {
        return birthyear;
    }

    public void setBirthyear(String birthyear) {
        this.birthyear = birthyear;
    }

    public String getBirthmonth() {
        return birthmonth;
    }

    public void setBirthmonth(String birthmonth) {
        this.birthmonth = birthmonth;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPwd() {
        return pwd;
    }

    /**
     * Like every setter, setPwd stores the argument exactly as given; it neither reads salt nor
     * transforms the value.
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getCredit1() {
        return credit1;
    }

    /**
     * Accepts any text, including empty or non-numeric values such as "abc". Calling code that
     * later runs Double.parseDouble on such a value gets NumberFormatException, since nothing is
     * checked here.
     */
    public void setCredit1(String credit1) {
        this.credit1 = credit1;
    }

    public String getCredit2() {
        return credit2;
    }

    public void setCredit2(String credit2) {
        this.credit2 = credit2;
    }

    public String getMaxcredit() {
        return maxcredit;
    }

    public void setMaxcredit(String maxcredit) {
        this.maxcredit = maxcredit;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getChildtime() {
        return childtime;
    }

    public void setChildtime(String childtime) {
        this.childtime = childtime;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getComefrom() {
        return comefrom;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public Object getNoticeset() {
        return noticeset;
    }

    public void setNoticeset(Object noticeset) {
        this.noticeset = noticeset;
    }

    public String getMembershipnumber() {
        return membershipnumber;
    }

    public void setMembershipnumber(String membershipnumber) {
        this.membershipnumber = membershipnumber;
    }

    public String getDiymemberid() {
        return diymemberid;
    }

    public void setDiymemberid(String diymemberid) {
        this.diymemberid = diymemberid;
    }

    public String getDiymemberdataid() {
        return diymemberdataid;
    }

    public void setDiymemberdataid(String diymemberdataid) {
        this.diymemberdataid = diymemberdataid;
    }

    public Object getDiymemberdata() {
        return diymemberdata;
    }

    public void setDiymemberdata(Object diymemberdata) {
        this.diymemberdata = diymemberdata;
    }

    public Object getDiymemberfields() {
        return diymemberfields;
    }

    public void setDiymemberfields(Object diymemberfields) {
        this.diymemberfields = diymemberfields;
    }

    public String getHeadsid() {
        return headsid;
    }

    public void setHeadsid(String headsid) {
        this.headsid = headsid;
    }

    public String getHeadstime() {
        return headstime;
    }

    public void setHeadstime(String headstime) {
        this.headstime = headstime;
    }

    public String getHeadsstatus() {
        return headsstatus;
    }

    public void setHeadsstatus(String headsstatus) {
        this.headsstatus = headsstatus;
    }

    public String getDiyheadsid() {
        return diyheadsid;
    }

    public void setDiyheadsid(String diyheadsid) {
        this.diyheadsid = diyheadsid;
    }

    public Object getDiyheadsdata() {
        return diyheadsdata;
    }

    public void setDiyheadsdata(Object diyheadsdata) {
        this.diyheadsdata = diyheadsdata;
    }

    public Object getDiyheadsfields() {
        return diyheadsfields;
    }

    public void setDiyheadsfields(Object diyheadsfields) {
        this.diyheadsfields = diyheadsfields;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommission_total() {
        return commission_total;
    }

    public void setCommission_total(String commission_total) {
        this.commission_total = commission_total;
    }

    public String getCommission_pay() {
        return commission_pay;
    }

    public void setCommission_pay(String commission_pay) {
        this.commission_pay = commission_pay;
    }

    public String getFixagentid() {
        return fixagentid;
    }

    public void setFixagentid(String fixagentid) {
        this.fixagentid = fixagentid;
    }

    public String getDiycommissionid() {
        return diycommissionid;
    }

    public void setDiycommissionid(String diycommissionid) {
        this.diycommissionid = diycommissionid;
    }

    public String getDiycommissiondataid() {
        return diycommissiondataid;
    }

    public void setDiycommissiondataid(String diycommissiondataid) {
        this.diycommissiondataid = diycommissiondataid;
    }

    public Object getDiycommissiondata() {
        return diycommissiondata;
    }

    public void setDiycommissiondata(Object diycommissiondata) {
        this.diycommissiondata = diycommissiondata;
    }

    public Object getDiycommissionfields() {
        return diycommissionfields;
    }

    public void setDiycommissionfields(Object diycommissionfields) {
        this.diycommissionfields = diycommissionfields;
    }

    public String getDiyglobonusid() {
        return diyglobonusid;
    }

    public void setDiyglobonusid(String diyglobonusid) {
        this.diyglobonusid = diyglobonusid;
    }

    public Object getDiyglobonusdata() {
        return diyglobonusdata;
    }

    public void setDiyglobonusdata(Object diyglobonusdata) {
        this.diyglobonusdata = diyglobonusdata;
    }

    public Object getDiyglobonusfields() {
        return diyglobonusfields;
    }

    public void setDiyglobonusfields(Object diyglobonusfields) {
        this.diyglobonusfields = diyglobonusfields;
    }

    public String getClickcount() {
        return clickcount;
    }

    public void setClickcount(String clickcount) {
        this.clickcount = clickcount;
    }

    public String getIspartner() {
        return ispartner;
    }

    public void setIspartner(String ispartner) {
        this.ispartner = ispartner;
    }

    public String getPartnertime() {
        return partnertime;
    }

    public void setPartnertime(String partnertime) {
        this.partnertime = partnertime;
    }

    public String getPartnerstatus() {
        return partnerstatus;
    }

    public void setPartnerstatus(String partnerstatus) {
        this.partnerstatus = partnerstatus;
    }

    public String getPartnernotupgrade() {
        return partnernotupgrade;
    }

    public void setPartnernotupgrade(String partnernotupgrade) {
        this.partnernotupgrade = partnernotupgrade;
    }

    public String getPartnerlevel() {
        return partnerlevel;
    }

    public void setPartnerlevel(String partnerlevel) {
        this.partnerlevel = partnerlevel;
    }

    public String getPartnerblack() {
        return partnerblack;
    }

    public void setPartnerblack(String partnerblack) {
        this.partnerblack = partnerblack;
    }

    public String getDatavalue() {
        return datavalue;
    }

    public void setDatavalue(String datavalue) {
        this.datavalue = datavalue;
    }

    public String getDiymaxcredit() {
        return diymaxcredit;
    }

    public void setDiymaxcredit(String diymaxcredit) {
        this.diymaxcredit = diymaxcredit;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLevename() {
        return levename;
    }

    public void setLevename(String levename) {
        this.levename = levename;
    }

    public String getMembercardid() {
        return membercardid;
    }

    public void setMembercardid(String membercardid) {
        this.membercardid = membercardid;
    }

    public String getMembercardcode() {
        return membercardcode;
    }

    public void setMembercardcode(String membercardcode) {
        this.membercardcode = membercardcode;
    }

    public String getMembercardactive() {
        return membercardactive;
    }

    public void setMembercardactive(String membercardactive) {
        this.membercardactive = membercardactive;
    }

    public String getWxcardupdatetime() {
        return wxcardupdatetime;
    }

    public void setWxcardupdatetime(String wxcardupdatetime) {
        this.wxcardupdatetime = wxcardupdatetime;
    }

    public Object getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(Object idnumber) {
        this.idnumber = idnumber;
    }

    public String getIsheads() {
        return isheads;
    }

    public void setIsheads(String isheads) {
        this.isheads = isheads;
    }

    public String getMobileuser() {
        return mobileuser;
    }

    public void setMobileuser(String mobileuser) {
        this.mobileuser = mobileuser;
    }

    public String getMobileverify() {
        return mobileverify;
    }

    public void setMobileverify(String mobileverify) {
        this.mobileverify = mobileverify;
    }

    public String getInvite_qrcode() {
        return invite_qrcode;
    }

    public void setInvite_qrcode(String invite_qrcode) {
        this.invite_qrcode = invite_qrcode;
    }

    public String getUpdateaddress() {
        return updateaddress;
    }

    public void setUpdateaddress(String updateaddress) {
        this.updateaddress = updateaddress;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getHasnewcoupon() {
        return hasnewcoupon;
    }

    public void setHasnewcoupon(String hasnewcoupon) {
        this.hasnewcoupon = hasnewcoupon;
    }

    public String getMerchid() {
        return merchid;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public String getMerch_status() {
        return merch_status;
    }

    public void setMerch_status(String merch_status) {
        this.merch_status = merch_status;
    }

    /**
     * Returns null until setEndtime2 has been called, because no field is initialised at its
     * declaration or in a constructor.
     */
    public String getEndtime2() {
        return endtime2;
    }

    /**
     * Passing null clears the value; there is no separate reset method.
     */
    public void setEndtime2(String endtime2) {
        this.endtime2 = endtime2;
    }
}
