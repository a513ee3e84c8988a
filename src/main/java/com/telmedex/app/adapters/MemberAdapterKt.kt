package com.telmedex.app.adapters
