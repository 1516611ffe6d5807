/*
 * Carries a list of ResultBean items in result and hands it to callers through getList, overriding
 * the CommonListBean hook. Each ResultBean holds raw numbers and strings for one item. It adds
 * helper methods that turn them into display text: the rate with a percent sign, an extra rate, a
 * term in months or days, a minimum amount, a remaining amount and a repayment label. The helpers
 * read only through the getters and keep no state of their own, so a setter call changes what they
 * return next time.
 */
package app.quadalor.com.common.base.bean;

import java.io.Serializable;
import java.util.List;

//获取理财列表
public class LiCaiBean extends CommonListBean{


    /**
     * Stays null until assigned, and getList and getResult then return null as well.
     */
    private List<ResultBean> result;

    /**
     * Returns the same list object as getResult rather than a copy, so changes made through either
     * one are seen by both.
     */
    @Override
    public List<ResultBean> getList(){
        return  result;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Its only constructor sets apr, so there is no no-arg constructor, and every other field
     * starts at 0, 0.0 or null until its setter is called.
     */
    public static class ResultBean implements Serializable {

        private int accountFrost;
        private String successTime;
        private int mark;
        private double actApr;
        private int account;
        private int accountYes;
        private String apr;
        private String content;
        private String createTime;
        private String id;
        private int lowAccount;
        private int moldType;
        private int mostAccount;
        private String name;
        private int orderNumber;
        private String pic;
        private String purpose;
        private String safeGuard;
        private int status;
        private int style;
        private int timeLimit;
        private int timeLimitType;
        private int type;
        private String userId;
        private int validTime;
        private int accountYesPrecent;

        /**
         * Sets apr and leaves every other field at its default.
         */
        public ResultBean(String apr) {

            this.apr = apr;
        }

        //进度
        public int progress(){
            return getAccountYesPrecent();
        }

        //利息
        public String getLixi(){
            return getApr()+"%";
        }

        //附加利息
        public String awardLixi(){
            double actApr = getActApr();
            return  actApr==0?
                    "":" +"+ actApr+"%";
        }

        //期限
        public String deadline(){
            String result = "";
            int timeLimitType = getTimeLimitType();
            switch (timeLimitType){
                case 0: result = getTimeLimit()+"个月"; break;
                case 1: result = getTimeLimit()+"天"; break;
            }
            return result;
        }

        /**
         * Appends 期限 to deadline(), so an unrecognised timeLimitType yields just "期限".
         */
        public String deadline1(){
            return deadline()+"期限";
        }


        //起投金额
        public String qiTou(){
            return getLowAccount()+"元";
        }

        /**
         * Shows the same lowAccount number as qiTou, with a different suffix.
         */
        public String qiTou1(){
            return getLowAccount()+"元起投";
        }

        //剩余金额
        public String surplus(){
            int yestoday = getAccountFrost();
            return "剩余"+ (getAccount()-yestoday) +"元";
        }

        /**
         * Shows the same difference as surplus but without the 剩余 prefix.
         */
        public String surplus1(){
            int yestoday = getAccountFrost();
            return (getAccount()-yestoday) +"元";
        }

        //加息
        public String jiaXi(){
            return  getActApr()==0?"":"+"+getActApr() + "%";
        }


        //融资金额
        public String rongZiMoney(){
            return getAccount()+"元";
        }

        //回款方式
        public String huiKuanFangShi(){
            String result = "";
            switch (getStyle()){
                case 1: result = "等额本息"; break;
                case 2: result = "到期还本按月付息"; break;
                case 3: result = "到期还本息"; break;
                case 4: result = "按季度付息到期还本"; break;
            }
            return result;
        }


        public int getAccountYesPrecent() {
            return accountYesPrecent;
        }

        public void setAccountYesPrecent(int accountYesPrecent) {
            this.accountYesPrecent = accountYesPrecent;
        }

        /**
         * Subtracted from account in surplus and surplus1.
         */
        public int getAccountFrost() {
            return accountFrost;
        }

        public void setAccountFrost(int accountFrost) {
            this.accountFrost = accountFrost;
        }

        public String getSuccessTime() {
            return successTime;
        }

        public void setSuccessTime(String successTime) {
            this.successTime = successTime;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        /**
         * A double, so awardLixi and jiaXi treat only an exact zero as having no extra rate.
         */
        public double getActApr() {
            return actApr;
        }

        public void setActApr(double actApr) {
            this.actApr = actApr;
        }

        public int getAccount() {
            return account;
        }

        public void setAccount(int account) {
            this.account = account;
        }

        public int getAccountYes() {
            return accountYes;
        }

        public void setAccountYes(int accountYes) {
            this.accountYes = accountYes;
        }

        public String getApr() {
            return apr;
        }

        public void setApr(String apr) {
            this.apr = apr;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getLowAccount() {
            return lowAccount;
        }

        public void setLowAccount(int lowAccount) {
            this.lowAccount = lowAccount;
        }

        public int getMoldType() {
            return moldType;
        }

        public void setMoldType(int moldType) {
            this.moldType = moldType;
        }

        public int getMostAccount() {
            return mostAccount;
        }

        public void setMostAccount(int mostAccount) {
            this.mostAccount = mostAccount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getSafeGuard() {
            return safeGuard;
        }

        public void setSafeGuard(String safeGuard) {
            this.safeGuard = safeGuard;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Read by huiKuanFangShi to pick the repayment label.
         */
        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public int getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            this.timeLimit = timeLimit;
        }

        /**
         * Chooses the unit that deadline() appends to timeLimit.
         */
        public int getTimeLimitType() {
            return timeLimitType;
        }

        public void setTimeLimitType(int timeLimitType) {
            this.timeLimitType = timeLimitType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getValidTime() {
            return validTime;
        }

        public void setValidTime(int validTime) {
            this.validTime = validTime;
        }
    }
}
