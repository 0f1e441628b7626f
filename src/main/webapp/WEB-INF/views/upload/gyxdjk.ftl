<#-- the GYXDJK report of supply project ${proid!} for the city platform (UploadCityAction) -->
{
  "type": "GYXDJK",
  "xzqdm": "${((gdxm.xzqDm)!)?json_string}",
  "xzmc": "${((xzmc)!)?json_string}",
  "bh": "${((gdxm.bh)!)?json_string}",
  "xmMc": "${((gdxm.xmMc)!)?json_string}",
  "landUser": "${((gdxm.landUser)!)?json_string}",
  "tdZl": "${((gdxm.tdZl)!)?json_string}",
  "tdYt": "${((gdxm.tdYt)!)?json_string}",
  "gyFs": "${((gdxm.gyFs)!)?json_string}",
  "qsXz": "${((gdxm.qsXz)!)?json_string}",
  "pzWh": "${((gdxm.pzWh)!)?json_string}",
  "gyMj": ${((gdxm.gyMj)!0)?c},
  "je": ${((gdxm.je)!0)?c},
  "pzRq": "${(gdxm.pzRq?string("yyyy-MM-dd"))!}",
  "qdRq": "${(gdxm.qdRq?string("yyyy-MM-dd"))!}",
  "crr": "${((crgyKz.crr)!)?json_string}",
  "srr": "${((crgyKz.srr)!)?json_string}",
  "srrDz": "${((crgyKz.srrDz)!)?json_string}"
}
