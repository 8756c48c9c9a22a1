/*
 * Gson type token carrying the full generic List<CoinRuleBean> type.
 */
package unnamed

import com.zenvovia.happy.look.model.CoinRuleBean
import com.google.gson.reflect.TypeToken

class CoinRuleListType: TypeToken<List<CoinRuleBean>>()
