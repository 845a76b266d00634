package com.caldanex.gioco.data.market

/**
 * The first entry of mercantiecentrale.json. Plain constructor parameters, so Gson sees each field
 * once, in Market.
 */
class Centrale(
    title: String,
    phoneNumber: String,
    link: String,
    whatsappNumber: String,
    latitude: Double,
    longitude: Double
) : Market(title, phoneNumber, link, whatsappNumber, latitude, longitude)
